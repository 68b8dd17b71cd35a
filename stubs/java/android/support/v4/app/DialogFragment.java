// Stand-in for the support library's DialogFragment: the app shows it as a plain fragment.
package android.support.v4.app;

/**
 * Empty: no show, dismiss or dialog, unlike the support library's DialogFragment.
 */
public class DialogFragment extends Fragment {
}
