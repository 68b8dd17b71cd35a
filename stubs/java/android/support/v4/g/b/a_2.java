// Stand-in for the support library's FastOutSlowInInterpolator: the same curve as a PathInterpolator.
package android.support.v4.g.b;

import android.view.animation.PathInterpolator;

public class a_2 extends PathInterpolator {

    public a_2() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
