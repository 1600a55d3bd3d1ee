/*
 * Tells the snap position listener where scrolling came to rest, using the snapPending flag shared
 * with GravitySnapCalculator: findSnapView sets it, settling clears it and idle consumes it.
 */
package app.ui.snap;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final GravitySnapCalculator helper;

    public SnapScrollListener(GravitySnapCalculator gravitySnapCalculator) {
        this.helper = gravitySnapCalculator;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        if (recyclerView != null) {
            // State 2 is SCROLL_STATE_SETTLING, and a new settle cancels any pending report.
            if (state == 2) {
                this.helper.snapPending = false;
            }
            // State 0 is SCROLL_STATE_IDLE. A position of -1, meaning nothing is fully visible, is
            // not reported but still clears the flag.
            if (state == 0) {
                GravitySnapCalculator gravitySnapCalculator = this.helper;
                if (gravitySnapCalculator.snapPending && gravitySnapCalculator.snapListener != null) {
                    int position = this.helper.findTargetSnapPosition(recyclerView);
                    if (position != -1) {
                        this.helper.snapListener.onSnapPositionChanged(position);
                    }
                    this.helper.snapPending = false;
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        throw null;
    }
}
