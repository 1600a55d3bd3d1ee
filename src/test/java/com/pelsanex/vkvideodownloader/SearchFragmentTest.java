/*
 * Tests the search screen opened from home's popup menu. open() signs in as Alex, starts
 * MainActivity and picks the search item. It then replaces the fragment's presenter with a
 * VideoListLoader built on a dynamic proxy of VideoApi. The proxy forwards every call to the real
 * API and records the first five arguments of each first-page searchVideos call. The tests type
 * queries and change filters in the drawer, wait for the listed titles to settle, and compare the
 * recorded calls. This checks both what is shown and how often, and with what, the screen
 * searched.
 */
package com.pelsanex.vkvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.albums.VideoListLoader;
import app.api.VideoApi;
import app.api2.ApiModule;

import com.pelsanex.vkvideodownloader.fragment.SearchFragment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** The search screen, reached from the home menu, against the stand-in signed in as Alex. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest extends ServerSupport {
    private SearchFragment fragment;
    /**
     * The proxy can run off the test thread while the test reads the list, so the list is a
     * copy-on-write one.
     */
    private final List<List<Object>> searches = new CopyOnWriteArrayList<>();

    private void open() throws InterruptedException {
        signIn("token-alex", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.home_menu_button).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.home_menu_search, 0);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("search_fragment_tag") != null);
        fragment = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("search_fragment_tag");
        // The same API, noting each search the screen starts (its first page) with q, sort, hd, adult, filters.
        VideoApi api = ApiModule.getVkApi();
        // The presenter is swapped in after the fragment exists, so only searches started after
        // open() returns are recorded.
        fragment.presenter = new VideoListLoader(fragment, (VideoApi) Proxy.newProxyInstance(VideoApi.class.getClassLoader(), new Class<?>[] {VideoApi.class}, (proxy, method, args) -> {
            // Long.valueOf(0).equals matches only a boxed Long 0. A null or an Integer in that
            // slot is not recorded.
            if (method.getName().equals("searchVideos") && Long.valueOf(0).equals(args[6])) {
                searches.add(Arrays.asList(args).subList(0, 5));
            }
            // Every call, recorded or not, reaches the real API, so the screen behaves as it would
            // with the plain client.
            return method.invoke(api, args);
        }));
    }

    private View view(int id) {
        return fragment.requireView().findViewById(id);
    }

    /** Titles of the results shown; the stand-in leaves out Alex's own videos. */
    private String titles() {
        return titles(fragment.adapter.getCurrentList());
    }

    private void waitForTitles(String expected) throws InterruptedException {
        // Requiring the progress view to be gone as well means the titles are the final ones of a
        // finished search, not a match left over while another request runs.
        waitFor(() -> expected.equals(titles()) && view(R.id.search_progress).getVisibility() == View.GONE);
    }

    /** The host draws no frames, so the drawer's slide is stepped here as each drawn frame would. */
    private static void waitForDrawer(DrawerLayout drawer) throws InterruptedException {
        waitFor(() -> {
            // Each call moves the drawer's slide one step; the drawer reports open only once that
            // slide has finished.
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.END);
        });
    }

    @Test
    public void typedQueryIsSearchedOnceAfterTheDebounce() throws Exception {
        open();
        EditText query = (EditText) view(R.id.search_query);
        // Appending one character at a time fires the text listener five times, as typing would.
        for (char c : "boats".toCharArray()) {
            query.append(String.valueOf(c));
        }
        // Nothing is searched while typing; once the text rests, one request for the whole text
        // (q, sort 2 = relevance, hd, adult, filters), also after the keystrokes' timers would have run.
        shadowOf(Looper.getMainLooper()).idle();
        // idle() runs only tasks already due, so the debounce has not fired yet and nothing has
        // been searched.
        assertTrue(searches.isEmpty());
        waitForTitles("Fishing boats return, Studio tour, Harbour festival highlights");
        // Sleeping past the debounce and idling once more lets any timer left by an earlier
        // keystroke run; the single recorded call shows none of them searched.
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals("[[boats, 2, 0, 0, null]]", searches.toString());

        RecyclerView recycler = (RecyclerView) view(R.id.search_recycler);
        waitFor(() -> recycler.getChildCount() > 0);
        // The first result opens the video screen with that result's owner and id.
        recycler.getChildAt(0).performClick();
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(-101, next.getIntExtra("owner_id", 0));
        assertEquals(3, next.getIntExtra("video_id", 0));
    }

    @Test
    public void filtersRerunTheSearch() throws Exception {
        open();
        DrawerLayout drawer = (DrawerLayout) view(R.id.drawer_layout);
        view(R.id.search_filters_button).performClick();
        waitForDrawer(drawer);

        ((EditText) view(R.id.search_query)).setText("boats");
        waitForTitles("Fishing boats return, Studio tour, Harbour festival highlights");
        // By duration, then long videos only, then HD only; each change searches again at once.
        // (The host's setSelection(int) calls the listener once more itself; the two-argument one does not.)
        ((Spinner) view(R.id.search_sort)).setSelection(2, false);
        // Sort position 2 on the spinner is sent as sort 1, so the spinner index is not the API
        // value.
        waitForTitles("Studio tour, Fishing boats return, Harbour festival highlights");
        ((Spinner) view(R.id.search_length)).setSelection(2, false);
        // Length position 2 is sent as the filter "long", and the list drops to two results.
        waitForTitles("Studio tour, Fishing boats return");
        ((CheckBox) view(R.id.search_hd)).performClick();
        waitForTitles("Fishing boats return");
        // Each change keeps the earlier ones, so the last call has sort 1, hd 1 and long together,
        // and there is exactly one search per change.
        assertEquals("[[boats, 2, 0, 0, null], [boats, 1, 0, 0, null], [boats, 1, 0, 0, long], [boats, 1, 1, 0, long]]", searches.toString());
    }

    @Test
    public void noMatchShowsTheEmptyStateUntilAdultVideosAreShown() throws Exception {
        open();
        ((EditText) view(R.id.search_query)).setText("unedited");
        waitFor(() -> view(R.id.search_empty).getVisibility() == View.VISIBLE);
        assertEquals("", titles());

        DrawerLayout drawer = (DrawerLayout) view(R.id.drawer_layout);
        // The empty state's own filters button opens the same drawer.
        view(R.id.search_empty_filters).performClick();
        waitForDrawer(drawer);
        ((CheckBox) view(R.id.search_adult)).performClick();
        waitForTitles("Late evening talk (uncut)");
        // Turning adult on changes only the fourth argument and searches again; its one match
        // hides the empty state.
        assertEquals("[[unedited, 2, 0, 0, null], [unedited, 2, 0, 1, null]]", searches.toString());
        assertEquals(View.GONE, view(R.id.search_empty).getVisibility());
    }
}
