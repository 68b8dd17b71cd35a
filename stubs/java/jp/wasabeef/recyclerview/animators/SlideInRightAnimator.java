// Stand-in for wasabeef's SlideInRightAnimator: rows appear without animation.
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.RecyclerView;

public class SlideInRightAnimator extends RecyclerView.ItemAnimator {
}
