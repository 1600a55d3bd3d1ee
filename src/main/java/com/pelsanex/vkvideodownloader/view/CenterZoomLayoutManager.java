/*
 * Rescales every visible child each time a layout finishes or the list scrolls horizontally, so
 * items shrink as they move away from the middle. The scale falls linearly with the distance
 * between the child's decorated midpoint and the list's midpoint, and stops falling at
 * maxDistance.
 */
package com.pelsanex.vkvideodownloader.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal LinearLayoutManager that scales each child by its distance from the centre: a
 * child at the centre keeps scale 1, and a child shrinkDistance times half the width away (or
 * further) is shrunk by shrinkAmount.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {
    /**
     * The fraction removed at the cap: 0.15 leaves the farthest children at scale 0.85.
     */
    private final float shrinkAmount;
    /**
     * A multiple of half the width; it and the width must be nonzero, because the scale divides by
     * their product.
     */
    private final float shrinkDistance;

    public CenterZoomLayoutManager(Context context, float shrinkAmount, float shrinkDistance) {
        super(context, HORIZONTAL, false);
        this.shrinkAmount = shrinkAmount;
        this.shrinkDistance = shrinkDistance;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Layout places new children and scrolling moves existing ones, so both paths must
        // rescale.
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        // The scrolled amount is passed back unchanged; scaling changes only how children are
        // drawn, not where they are laid out.
        return scrolled;
    }

    private void scaleChildren() {
        float midpoint = getWidth() / 2f;
        float maxDistance = shrinkDistance * midpoint;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMidpoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float distance = Math.min(maxDistance, Math.abs(midpoint - childMidpoint));
            // E.g. width 1000, shrinkDistance 0.9, shrinkAmount 0.15: maxDistance is 450; a child
            // centred at 275 is 225 away and gets 1 - 0.15 * 225 / 450 = 0.925, and one centred at
            // 0 is capped at 450 and gets 0.85.
            float scale = 1f - shrinkAmount * distance / maxDistance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
