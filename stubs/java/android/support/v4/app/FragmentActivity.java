// Stand-in for the support library's FragmentActivity: only there for Glide 3.7, which checks for it.
package android.support.v4.app;

/**
 * An empty Activity with no getSupportFragmentManager, unlike the support library's
 * FragmentActivity.
 */
public class FragmentActivity extends android.app.Activity {
}
