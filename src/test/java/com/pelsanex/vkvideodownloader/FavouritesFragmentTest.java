/*
 * Tests the favourites screen opened from the home menu. open signs in, starts MainActivity,
 * chooses Favourites and waits for the fragment by tag. The titles and view helpers read the
 * adapter's current list and the fragment's views. The first test lists, pulls to refresh after
 * switching the session and opens a video. The second starts with a refused token, checks the
 * error state, then retries after a valid sign-in. pull sends a real touch gesture and finishes
 * the spinner's animation by hand, so the refresh path runs as it would for a user.
 */
package com.pelsanex.vkvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.pelsanex.vkvideodownloader.fragment.FavouritesFragment;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** The favourites screen, reached from the home menu, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesFragmentTest extends ServerSupport {
    /**
     * The expected titles in list order, written the way titles() joins them.
     */
    private static final String ALEX = "Lighthouse at dusk, Folding a paper crane, Forest walk ambience, Bicycle repair basics, "
            + "Harbour festival highlights, Stop-motion robot, Chess opening ideas, Night train sounds";
    private FavouritesFragment fragment;

    private void open(String token) throws InterruptedException {
        signIn(token, "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.home_menu_button).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.home_menu_favourites, 0);
        // Waits for the tag rather than idling the looper, since the transaction commits
        // asynchronously.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("favourites_fragment_tag") != null);
        fragment = (FavouritesFragment) activity.getSupportFragmentManager().findFragmentByTag("favourites_fragment_tag");
    }

    private View view(int id) {
        return fragment.requireView().findViewById(id);
    }

    private String titles() {
        return titles(fragment.adapter.getCurrentList());
    }

    /** Waits until the list is shown and loading has ended. */
    private void waitForTitles(String expected) throws InterruptedException {
        // Both conditions are needed because titles can appear while the spinner is still running.
        // Checking only the titles would let the next step start during a load.
        waitFor(() -> expected.equals(titles()) && !((SwipeRefreshLayout) view(R.id.favourites_refresh)).isRefreshing());
    }

    /**
     * A finger drags the list down by 300 px and lets go. Android starts the refresh when the
     * spinner's animation ends, which it tells the spinner view while drawing; the host draws
     * nothing, so that call is made here once the animation has run.
     */
    private static void pull(ViewGroup view) throws Exception {
        // Every event shares the down time t, and event times grow with y so each move comes after
        // the last.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Down at y=10, moves in 20 px steps from 30 to 310, and up at 310: a drag of 300 px in
        // total.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 310; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 320, MotionEvent.ACTION_UP, x, 310, 0));
        // The spinner view, which the layout keeps in front of the list.
        View spinner = view.getChildAt(view.getChildCount() - 1);
        // Waits until the spinner's animation has finished and been cleared.
        waitFor(() -> spinner.getAnimation() == null);
        // onAnimationEnd is protected in View, so it is reached by reflection with setAccessible.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(spinner);
    }

    @Test
    public void listsRefreshesAndOpensAVideo() throws Exception {
        open("token-alex");
        waitForTitles(ALEX);
        assertEquals(View.GONE, view(R.id.favourites_empty).getVisibility());

        // Pulled down after signing in as Rita, the list is loaded again: hers.
        signIn("token-rita", "2");
        pull((ViewGroup) view(R.id.favourites_refresh));
        waitForTitles("Morning over the harbour, Rain on the window, one hour, Baking rye bread");

        RecyclerView recycler = (RecyclerView) view(R.id.favourites_recycler);
        // At least two children have to be laid out before the second can be clicked.
        waitFor(() -> recycler.getChildCount() > 1);
        recycler.getChildAt(1).performClick();
        // Robolectric records the started intent instead of launching the activity.
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(-103, next.getIntExtra("owner_id", 0));
        assertEquals(9, next.getIntExtra("video_id", 0));
    }

    @Test
    public void failedLoadShowsTheErrorAndRetries() throws Exception {
        // A token the stand-in does not know: every call is refused.
        open("token-expired");
        waitFor(() -> view(R.id.favourites_error).getVisibility() == View.VISIBLE);
        // The list is empty and the empty-state text stays hidden, because a failed load is not an
        // empty result.
        assertEquals("", titles());
        assertEquals(View.GONE, view(R.id.favourites_empty).getVisibility());

        // A valid session is stored first so that the retry succeeds; the error view then has to
        // be gone.
        signIn("token-alex", "1");
        view(R.id.favourites_retry).performClick();
        waitForTitles(ALEX);
        assertEquals(View.GONE, view(R.id.favourites_error).getVisibility());
    }
}
