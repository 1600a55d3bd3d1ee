/*
 * Gives every item the same spacing on its left, right and bottom, and adds top spacing only where
 * orientation and position call for it.
 */
package app.ui.snap;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final int spacing;

    public SpacingItemDecoration(int orientation, int spacing) {
        this.orientation = orientation;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (rect == null) {
            Intrinsics.checkParameterIsNotNull(rect, "outRect");
            throw null;
        } else if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        } else if (recyclerView == null) {
            Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
            throw null;
        } else if (state != null) {
            int value = this.spacing;
            rect.bottom = value;
            rect.left = value;
            rect.right = value;
            int currentOrientation = this.orientation;
            // With orientation 1 only position 0 gets top spacing, so items are separated by the
            // bottom spacing of the item above. An orientation above 1 gives every item top
            // spacing, and any other value gives none. For example, with spacing 8 and orientation
            // 1, item 0 gets top 8 and item 3 gets 0.
            rect.top = (currentOrientation == 1 && recyclerView.getChildLayoutPosition(view) == 0) || currentOrientation > 1 ? this.spacing : 0;
        } else {
            Intrinsics.checkParameterIsNotNull(state, "state");
            throw null;
        }
    }
}
