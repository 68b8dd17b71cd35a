package com.galsatia.korov.android.ui.activity;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.galsatia.korov.android.R;
import com.galsatia.korov.android.ads.NativeAdLoader;
import com.galsatia.korov.android.helper.ActionTimeStore;
import com.galsatia.korov.android.ui.fragment.MainFragment2;
import com.galsatia.korov.android.ui.fragment.dialogs.RateFragment;
import com.galsatia.korov.android.web.AppsInfoClient;

import java.util.Random;

public class MainActivity extends AppCompatActivity implements NativeAdLoader.AdLoaderProvider, RateFragment.RateListener{
    private FragmentManager fragmentManager;
    private NativeAdLoader adLoader;
    public static int requestCode = 1234;
    private View decorView;
    private boolean rateShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decorView = getWindow().getDecorView();
        setContentView(R.layout.activity_main);
        AppsInfoClient.setAppName(getString(R.string.app_name));

        if (ActionTimeStore.isFirstRun(this)) {
            Random random = new Random();
            int randomFirst = (random.nextInt(2) + 3) * 10;
            int randomSecond = random.nextInt(10);
            ActionTimeStore.saveSpeedPercent(this, randomFirst + randomSecond);
            ActionTimeStore.setFirstRun(this, false);
        }

        adLoader = new NativeAdLoader(this);
        adLoader.load();

        fragmentManager = getSupportFragmentManager();
        showMainFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.e("MyTest", "Has Focus = " + hasFocus);
    }

    private void showMainFragment() {
        fragmentManager.a().b(R.id.main_fragment, new MainFragment2()).c();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MainActivity.requestCode) {
            if (!hasUsageStatsPermission(this)) {
            }
        }
    }

    // Helper Methods
    boolean hasUsageStatsPermission(Context context) {
        boolean granted = true;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        android.os.Process.myUid(), context.getPackageName());
                granted = mode == AppOpsManager.MODE_ALLOWED;
            } catch (final SecurityException | IllegalArgumentException e) {
            }
        }
        return granted;
    }

    @Override
    public void onBackPressed() {
        long rateTime = ActionTimeStore.getRateTime(this);
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.b();
        } else if (!rateShown && rateTime != -1 && System.currentTimeMillis() - rateTime >= 1000 * 60 * 60 * 24) {
            rateShown = true;
            fragmentManager.a().a(R.id.main_fragment, new RateFragment()).a((String) null).c();
        } else super.onBackPressed();
    }

    @Override
    public void onLaterSelected() {
        ActionTimeStore.saveRateTime(this, System.currentTimeMillis());
        fragmentManager.b();
    }

    @Override
    public void onRateSelected() {
        openPlayStore();
        ActionTimeStore.saveRateTime(this, -1L);
        fragmentManager.b();
    }

    private void openPlayStore() {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public NativeAdLoader getLoader() {
        return adLoader;
    }
}
