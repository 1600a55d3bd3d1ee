/*
 * Plugs GravitySnapCalculator into LinearSnapHelper. Attaching, choosing the snap view and
 * computing the snap distance all go to the calculator, while choosing the fling target stays with
 * LinearSnapHelper. Gravity, snapToEdge and the listener are handed once to the calculator built
 * in the constructor.
 */
package app.ui.snap;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSnapHelper;

import kotlin.jvm.internal.Intrinsics;

public final class GravitySnapHelper extends LinearSnapHelper {
    public final GravitySnapCalculator calculator;

    public interface SnapPositionListener {
        void onSnapPositionChanged(int position);
    }

    // Set bits of defaultsMask mark the arguments left at their default values.
    public GravitySnapHelper(int gravity, boolean snapToEdge, SnapPositionListener snapPositionListener, int defaultsMask) {
        // Bit 2 forces snapToEdge to false and bit 4 drops the listener. For example, a mask of 6
        // gives false and null whatever was passed, and bit 1 does not change the gravity.
        snapToEdge = (defaultsMask & 2) != 0 ? false : snapToEdge;
        SnapPositionListener listener = (defaultsMask & 4) != 0 ? null : snapPositionListener;
        this.calculator = new GravitySnapCalculator(gravity, snapToEdge, listener);
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // The calculator must run first, because it clears any existing fling listener that
        // LinearSnapHelper's attach would otherwise reject.
        this.calculator.attachToRecyclerView(recyclerView);
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        if (layoutManager == null) {
            Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
            throw null;
        } else if (view != null) {
            return this.calculator.calculateDistanceToFinalSnap(layoutManager, view);
        } else {
            Intrinsics.checkParameterIsNotNull(view, "targetView");
            throw null;
        }
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager != null) {
            return this.calculator.findSnapView(layoutManager);
        }
        Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
        throw null;
    }
}
