// Stand-in for RevMob's Rm: every load answers "no fill".
package rm.com.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Rm {

    // Starts the session.
    public static void a(Context context, String appId) {
    }

    // Loads an ad for the placement.
    public static void a(String placement, final a_2.a_3 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a("no fill");
            }
        });
    }

    // Shows the placement's loaded ad: none ever loads.
    public static void a(Activity activity, String placement, final a_2.b_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a("no fill");
            }
        });
    }
}
