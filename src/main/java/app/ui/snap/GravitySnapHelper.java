package app.ui.snap;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import b.u.a.z;

import d.b.b.g_2;

public final class GravitySnapHelper extends z {
    public final GravitySnapCalculator calculator;

    public interface SnapPositionListener {
        void onSnapPositionChanged(int position);
    }

    // Set bits of defaultsMask mark the arguments left at their default values.
    public GravitySnapHelper(int gravity, boolean snapToEdge, SnapPositionListener snapPositionListener, int defaultsMask) {
        snapToEdge = (defaultsMask & 2) != 0 ? false : snapToEdge;
        SnapPositionListener listener = (defaultsMask & 4) != 0 ? null : snapPositionListener;
        this.calculator = new GravitySnapCalculator(gravity, snapToEdge, listener);
    }

    @Override
    public void a(RecyclerView recyclerView) {
        // The calculator runs first and clears the new view's fling listener, so the check below
        // passes unless one is set in between.
        this.calculator.attachToRecyclerView(recyclerView);
        RecyclerView previousView = this.a;
        // Reattaching the same view skips re-registration. A null view detaches the previous one
        // and attaches nothing.
        if (previousView != recyclerView) {
            if (previousView != null) {
                previousView.b(this.c);
                this.a.setOnFlingListener(null);
            }
            this.a = recyclerView;
            RecyclerView attachedView = this.a;
            if (attachedView != null) {
                if (attachedView.getOnFlingListener() == null) {
                    this.a.a(this.c);
                    this.a.setOnFlingListener(this);
                    this.b = new Scroller(this.a.getContext(), new DecelerateInterpolator());
                    a();
                    return;
                }
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            }
        }
    }

    @Override
    public int[] a(RecyclerView.i layoutManager, View view) {
        if (layoutManager == null) {
            g_2.a("layoutManager");
            throw null;
        } else if (view != null) {
            return this.calculator.calculateDistanceToFinalSnap(layoutManager, view);
        } else {
            g_2.a("targetView");
            throw null;
        }
    }

    @Override
    public View a(RecyclerView.i layoutManager) {
        if (layoutManager != null) {
            return this.calculator.findSnapView(layoutManager);
        }
        g_2.a("layoutManager");
        throw null;
    }
}
