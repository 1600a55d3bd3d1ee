/*
 * Gives every item an inset of spacing pixels on its left and top only. With 16, for example, each
 * item sits 16 pixels from its left and upper neighbour or edge, and right and bottom stay 0.
 */
package c.b.b.h.holder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.top = spacing;
    }

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }
}
