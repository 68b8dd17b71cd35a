// Stand-in for Google Mobile Ads' AdView: a banner that stays empty, as with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No fill: nothing to show, and the app sets no listener to tell.
    public void loadAd(AdRequest adRequest) {
    }
}
