/*
 * Works out RecyclerView snapping for one of four gravities on a LinearLayoutManager or
 * GridLayoutManager. findSnapView picks the child to align from the visible item nearest the
 * chosen edge and how much of that item shows. calculateDistanceToFinalSnap turns the child into x
 * and y scroll offsets, and findTargetSnapPosition gives the position reported once scrolling
 * stops. findSnapView stores in snapPending whether it found a child, and SnapScrollListener reads
 * and clears that flag. Orientation helpers are created lazily per axis, and isRtl is set at
 * attach time.
 */
package app.ui.snap;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.OrientationHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class GravitySnapCalculator {
    public final int gravity;
    public OrientationHelper horizontalHelper;
    /**
     * Set only for START and END gravity; when true, the distance and visibility formulas measure
     * from the opposite side of each child.
     */
    public boolean isRtl;
    public final GravitySnapHelper.SnapPositionListener snapListener;
    /**
     * Written by findSnapView and cleared by SnapScrollListener when settling starts or after it
     * reports a position at idle.
     */
    public boolean snapPending;
    public final SnapScrollListener scrollListener;
    public boolean snapToEdge;
    public OrientationHelper verticalHelper;

    public GravitySnapCalculator(int gravity, boolean snapToEdge, GravitySnapHelper.SnapPositionListener snapListener) {
        this.gravity = gravity;
        this.snapToEdge = snapToEdge;
        this.snapListener = snapListener;
        this.scrollListener = new SnapScrollListener(this);
        int checkedGravity = this.gravity;
        // 8388611, 8388613, 80 and 48 are Gravity.START, END, BOTTOM and TOP; combined flags such
        // as START | TOP are rejected.
        if (checkedGravity != 8388611 && checkedGravity != 8388613 && checkedGravity != 80 && checkedGravity != 48) {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");
        }
    }

    public final void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // GravitySnapHelper calls LinearSnapHelper's attach after this, and that attach throws
            // if an OnFlingListener is already set, so the existing one is cleared here first.
            recyclerView.setOnFlingListener(null);
            int currentGravity = this.gravity;
            if (currentGravity == 8388611 || currentGravity == 8388613) {
                // 1 is View.LAYOUT_DIRECTION_RTL, taken once from the default locale rather than
                // from the view itself.
                this.isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
            }
            if (this.snapListener != null) {
                recyclerView.addOnScrollListener(this.scrollListener);
            }
        }
    }

    /**
     * Gives {dx, dy} to scroll so the child lands in its snapped place; an axis the layout manager
     * cannot scroll gets 0. START uses distanceToEnd on x and TOP uses it on y, while every other
     * gravity uses distanceToStart. Example, left-to-right with START: a decorated start of 40 and
     * start padding of 10 give dx 30.
     */
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        if (layoutManager == null) {
            Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
            throw null;
        } else if (view != null) {
            int[] distances = new int[2];
            if (layoutManager.canScrollHorizontally()) {
                if (this.gravity == 8388611) {
                    distances[0] = distanceToEnd(view, getHorizontalHelper(layoutManager), false);
                } else {
                    distances[0] = distanceToStart(view, getHorizontalHelper(layoutManager), false);
                }
            } else {
                distances[0] = 0;
            }
            if (layoutManager.canScrollVertically()) {
                if (this.gravity != 48) {
                    distances[1] = distanceToStart(view, getVerticalHelper(layoutManager), false);
                } else {
                    distances[1] = distanceToEnd(view, getVerticalHelper(layoutManager), false);
                }
            } else {
                distances[1] = 0;
            }
            return distances;
        } else {
            Intrinsics.checkParameterIsNotNull(view, "targetView");
            throw null;
        }
    }

    /**
     * Picks the snap child for END and BOTTOM gravity, starting from the last visible item, or the
     * first when the layout is reversed. visibleFraction measures how much of that item lies
     * inside the space. For a 200 px item starting at 140 in 300 px, (300 - 140) / 200 = 0.8, so
     * it is kept; at 0.5 or less the item one span back is used.
     */
    public final View findEndView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int spanCount;
        int edgeReached;
        int nextPosition;
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        boolean reversed = linearLayoutManager.getReverseLayout();
        int position = reversed ? linearLayoutManager.findFirstVisibleItemPosition() : linearLayoutManager.findLastVisibleItemPosition();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            spanCount = 1;
        }
        if (position == -1) {
            return null;
        }
        View child = layoutManager.findViewByPosition(position);
        float visibleFraction = (float) (this.isRtl ? helper.getDecoratedEnd(child) : helper.getTotalSpace() - helper.getDecoratedStart(child)) / helper.getDecoratedMeasurement(child);
        // The edge counts as reached when item 0 is fully visible, or the last item in a reversed
        // layout. In that case the child is returned only when snapToEdge is set, otherwise null.
        if (!reversed
            ? linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
            : linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            edgeReached = 1;
        } else {
            edgeReached = 0;
        }
        if ((visibleFraction > 0.5f && edgeReached == 0) || (this.snapToEdge && edgeReached != 0)) {
            return child;
        }
        if (edgeReached != 0) {
            return null;
        }
        // Reversed layouts run positions the other way, hence the added span; findViewByPosition
        // returns null when that position is not laid out.
        if (reversed) {
            nextPosition = position + spanCount;
        } else {
            nextPosition = position - spanCount;
        }
        return layoutManager.findViewByPosition(nextPosition);
    }

    /**
     * TOP and BOTTOM use the vertical helper, START and END the horizontal one. A null result, as
     * for any layout manager that is not a LinearLayoutManager, clears snapPending.
     */
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager != null) {
            View view = null;
            if (layoutManager instanceof LinearLayoutManager) {
                int currentGravity = this.gravity;
                if (currentGravity != 48) {
                    if (currentGravity != 80) {
                        if (currentGravity == 8388611) {
                            view = findStartView(layoutManager, getHorizontalHelper(layoutManager));
                        } else if (currentGravity == 8388613) {
                            view = findEndView(layoutManager, getHorizontalHelper(layoutManager));
                        }
                    } else {
                        view = findEndView(layoutManager, getVerticalHelper(layoutManager));
                    }
                } else {
                    view = findStartView(layoutManager, getVerticalHelper(layoutManager));
                }
            }
            this.snapPending = view != null;
            return view;
        }
        Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
        throw null;
    }

    /**
     * Mirrors findEndView for START and TOP gravity. It starts from the first visible item and
     * measures the visible part from the child's decorated end. The edge counts as reached when
     * the last item is fully visible; otherwise it moves one span forward, or back when reversed.
     * For example, a 100 px item ending at 40 gives 0.4, so the next item is chosen.
     */
    public final View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int position;
        int spanCount;
        int nextPosition;
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        boolean reversed = linearLayoutManager.getReverseLayout();
        int edgeReached = 1;
        if (reversed) {
            position = linearLayoutManager.findLastVisibleItemPosition();
        } else {
            position = linearLayoutManager.findFirstVisibleItemPosition();
        }
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            spanCount = 1;
        }
        if (position == -1) {
            return null;
        }
        View child = layoutManager.findViewByPosition(position);
        float visibleFraction = (float) (this.isRtl ? helper.getTotalSpace() - helper.getDecoratedStart(child) : helper.getDecoratedEnd(child)) / helper.getDecoratedMeasurement(child);
        if (!reversed ? linearLayoutManager.findLastCompletelyVisibleItemPosition() != layoutManager.getItemCount() - 1 : linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
            edgeReached = 0;
        }
        if ((visibleFraction > 0.5f && edgeReached == 0) || (this.snapToEdge && edgeReached != 0)) {
            return child;
        }
        if (edgeReached != 0) {
            return null;
        }
        if (reversed) {
            nextPosition = position - spanCount;
        } else {
            nextPosition = position + spanCount;
        }
        return layoutManager.findViewByPosition(nextPosition);
    }

    /**
     * START and TOP report the first completely visible position, END and BOTTOM the last. These
     * queries give -1 when no item is fully visible, and SnapScrollListener skips -1.
     */
    public final int findTargetSnapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int currentGravity = this.gravity;
            if (currentGravity != 8388611) {
                if (!(currentGravity == 48)) {
                    int otherGravity = this.gravity;
                    if (otherGravity != 8388613) {
                        if (!(otherGravity == 80)) {
                            return -1;
                        }
                    }
                    return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                }
            }
            return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        }
        return -1;
    }

    /**
     * Built from the first layout manager passed and reused afterwards, even if a different one is
     * passed later.
     */
    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (this.horizontalHelper == null) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        OrientationHelper helper = this.horizontalHelper;
        if (helper != null) {
            return helper;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (this.verticalHelper == null) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        OrientationHelper helper = this.verticalHelper;
        if (helper != null) {
            return helper;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * With isRtl set it hands over to distanceToStart with ignoreRtl true, and that flag stops the
     * two methods from calling each other again.
     */
    public final int distanceToEnd(View view, OrientationHelper helper, boolean ignoreRtl) {
        int distance;
        if (!this.isRtl || ignoreRtl) {
            distance = helper.getDecoratedStart(view) - helper.getStartAfterPadding();
        } else {
            distance = distanceToStart(view, helper, true);
        }
        return distance;
    }

    /**
     * Decorated end minus the end padding edge; for example, an end of 290 against an edge at 300
     * gives -10.
     */
    public final int distanceToStart(View view, OrientationHelper helper, boolean ignoreRtl) {
        int distance;
        if (!this.isRtl || ignoreRtl) {
            distance = helper.getDecoratedEnd(view) - helper.getEndAfterPadding();
        } else {
            distance = distanceToEnd(view, helper, true);
        }
        return distance;
    }
}
