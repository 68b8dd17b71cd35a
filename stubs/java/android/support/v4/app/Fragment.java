// Stand-in for the support library's Fragment: hands on to android.app.Fragment.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Extends the framework Fragment, so it lives in android.app.FragmentManager; the support
 * library's Fragment is a separate class with its own manager.
 */
public class Fragment extends android.app.Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        e();
    }

    @Override
    public void onResume() {
        super.onResume();
        x();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        e(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        z();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        f();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        d();
    }

    public void a(Bundle savedInstanceState) {
    }

    public void e() {
    }

    public void x() {
    }

    public void e(Bundle outState) {
    }

    public void z() {
    }

    public void f() {
    }

    public void d() {
    }

    public Context m() {
        return getContext();
    }

    public AppCompatActivity n() {
        return (AppCompatActivity) getActivity();
    }

    public Resources o() {
        return getResources();
    }

    public FragmentManager p() {
        return n().getSupportFragmentManager();
    }

    public Bundle k() {
        return getArguments();
    }

    public void g(Bundle args) {
        setArguments(args);
    }

    public boolean s() {
        return isResumed();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public String a(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
