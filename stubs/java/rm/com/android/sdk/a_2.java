// Stand-in for RevMob's listeners, under the short names the app calls.
package rm.com.android.sdk;

public class a_2 {

    // Load listener: a() loaded, a(String) failed.
    public interface a_3 {

        void a();

        void a(String error);
    }

    // Show listener: a(String) failed, a() closed, b() and c() for the shown ad's events.
    public interface b_2 {

        void a();

        void a(String error);

        void b();

        void c();
    }
}
