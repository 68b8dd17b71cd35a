// Stand-in for one of wasabeef's item animators: rows appear without animation.
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.RecyclerView;

public class b_2 extends RecyclerView.ItemAnimator {
}
