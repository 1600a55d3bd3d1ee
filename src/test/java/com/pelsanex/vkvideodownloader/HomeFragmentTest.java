/*
 * Covers the home screen hosted by MainActivity, with a session stored before each test. The tests
 * cover catalog sections and their horizontal rows, the wider first item, refresh, scroll-to-top
 * from the title, navigation to profile, search, favourites and albums, opening videos and albums,
 * item scaling around the row centre, paging of sections by next key, and stopping the server.
 * start builds the activity and caches the home fragment and its outer list. row and item reach
 * into the nested rows, idling the looper so scrolling lays out the wanted holder. shown verifies
 * one navigation and then pops the back stack, so the next step starts from home again.
 */
package com.pelsanex.vkvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api2.ApiModule;
import app.auth.repository.CatalogDataSource;
import app.data.db.CatalogDao;
import app.data.model.Catalog;

import com.google.android.gms.ads.MobileAds;
import com.pelsanex.data.db.AppDatabase;
import com.pelsanex.vkvideodownloader.base.AlbumsFragment;
import com.pelsanex.vkvideodownloader.fragment.AlbumFragment;
import com.pelsanex.vkvideodownloader.fragment.FavouritesFragment;
import com.pelsanex.vkvideodownloader.fragment.HomeFragment;
import com.pelsanex.vkvideodownloader.fragment.ProfileFragment;
import com.pelsanex.vkvideodownloader.fragment.SearchFragment;

import java.net.URI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import server.ApiServer;

/** The home catalog and the main start, signed in as Alex, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends ServerSupport {
    private MainActivity activity;
    private HomeFragment home;
    private RecyclerView rows;

    @Before
    public void signIn() {
        signIn("token-alex", "1");
    }

    /** Starts the main screen with the stored session, as SplashActivity does. */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home_fragment_tag");
        rows = home.requireView().findViewById(R.id.catalog_recycler);
    }

    /** What a pull on the SwipeRefreshLayout calls. */
    private SwipeRefreshLayout.OnRefreshListener pull() {
        // Reads the layout's private mListener by reflection, so a refresh can be run without a
        // touch gesture.
        return ReflectionHelpers.getField(home.requireView().findViewById(R.id.home_refresh), "mListener");
    }

    private Fragment shown(String tag) {
        // Idling first lets the pending fragment transaction commit before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(fragment.isVisible());
        assertTrue(home.isHidden());
        // Popping right away makes home visible again. Otherwise the next call to shown would find
        // home still hidden from the previous navigation.
        activity.getSupportFragmentManager().popBackStackImmediate();
        return fragment;
    }

    private RecyclerView row(int position) {
        // Every outer row holds its own inner list under the same id.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.catalog_recycler);
    }

    private static View item(RecyclerView row, int position) {
        // Scrolls and idles so the holder for that position exists when it is looked up.
        row.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return row.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheCatalogAndReachesTheOtherScreens() throws Exception {
        start();
        waitFor(() -> home.adapter.getItemCount() == 5);
        // Main start: the ads SDK is initialised and the interstitial is requested (the stand-in has none).
        waitFor(MobileAds::isInitialized);
        // The first message logged by the ad listener has to end with the error code the failed
        // request reported.
        assertTrue(ShadowLog.getLogsForTag("AdLoadListener").get(0).msg.endsWith("error 3"));
        assertEquals("For you", ((TextView) rows.getChildAt(0).findViewById(R.id.catalog_title)).getText().toString());
        RecyclerView first = row(0);
        // The first section holds ten videos.
        assertEquals(10, first.getAdapter().getItemCount());
        View video = item(first, 0);
        assertEquals("Morning over the harbour", ((TextView) video.findViewById(R.id.title)).getText().toString());
        // The poster loads asynchronously, so this waits for a drawable.
        waitFor(() -> ((ImageView) video.findViewById(R.id.poster)).getDrawable() != null);
        // The first video is wider; its holder, recycled for a later video, gets the usual width.
        RecyclerView.Adapter videos = first.getAdapter();
        // Creates and binds a holder directly, so that the same holder can be bound to two
        // positions in turn.
        RecyclerView.ViewHolder holder = videos.createViewHolder(first, videos.getItemViewType(0));
        videos.bindViewHolder(holder, 0);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.width_main_list_first_video), holder.itemView.getLayoutParams().width);
        videos.bindViewHolder(holder, 1);
        // Rebinding position 1 has to reset the width to WRAP_CONTENT. Otherwise a recycled holder
        // would keep the first item's wider width.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, holder.itemView.getLayoutParams().width);

        SwipeRefreshLayout refresh = home.requireView().findViewById(R.id.home_refresh);
        Object before = home.adapter.getCurrentList();
        pull().onRefresh();
        // The spinner is on as soon as the refresh starts, before any data arrives.
        assertTrue(refresh.isRefreshing());
        waitFor(() -> home.adapter.getCurrentList() != before);
        assertFalse(refresh.isRefreshing());

        rows.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager layout = (LinearLayoutManager) rows.getLayoutManager();
        // After the scroll the first visible section is past 0, so clicking the title has to bring
        // it back to 0.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        home.requireView().findViewById(R.id.home_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, layout.findFirstVisibleItemPosition());

        home.requireView().findViewById(R.id.home_profile_button).performClick();
        assertTrue(shown("profile_fragment_tag") instanceof ProfileFragment);
        home.requireView().findViewById(R.id.home_menu_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup offers exactly three entries: search, favourites and albums.
        assertEquals(3, menu.getMenu().size());
        menu.getMenu().performIdentifierAction(R.id.home_menu_search, 0);
        assertTrue(shown("search_fragment_tag") instanceof SearchFragment);
        menu.getMenu().performIdentifierAction(R.id.home_menu_favourites, 0);
        assertTrue(shown("favourites_fragment_tag") instanceof FavouritesFragment);
        menu.getMenu().performIdentifierAction(R.id.home_menu_albums, 0);
        assertTrue(shown("albums_fragment_tag") instanceof AlbumsFragment);
    }

    @Test
    public void videoOpensVideoActivityAndAlbumOpensAlbumFragment() throws Exception {
        start();
        waitFor(() -> home.adapter.getItemCount() == 5);
        RecyclerView first = row(0);
        // Position 1 in the first row is a video that opens VideoActivity with owner -102 and
        // video 5. Position 2 is an album.
        item(first, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(-102, intent.getIntExtra("owner_id", 0));
        assertEquals(5, intent.getIntExtra("video_id", 0));

        item(first, 2).performClick();
        AlbumFragment album = (AlbumFragment) shown("album_fragment_tag");
        // The album fragment receives owner, album id and title through its arguments.
        assertEquals(-101, album.requireArguments().getInt("owner_id"));
        assertEquals(1, album.requireArguments().getInt("album_id"));
        assertEquals("Coast series", album.requireArguments().getString("title"));
    }

    @Test
    public void centreItemKeepsItsSizeAndOthersShrink() throws Exception {
        start();
        waitFor(() -> home.adapter.getItemCount() == 5);
        RecyclerView first = row(0);
        RecyclerView.LayoutManager layout = first.getLayoutManager();
        View child = item(first, 3);
        float middle = first.getWidth() / 2f;
        // The scroll distance is the child's centre minus the row's middle, rounded to whole
        // pixels. It brings item 3's centre onto the middle.
        first.scrollBy(Math.round((layout.getDecoratedLeft(child) + layout.getDecoratedRight(child)) / 2f - middle), 0);
        assertEquals(1f, child.getScaleX(), 0.01f);
        // The app's factors: 0.1 smaller from 0.199999 of half the width off the centre, and
        // half as much at half that distance.
        assertEquals(0.9f, first.findViewHolderForAdapterPosition(4).itemView.getScaleX(), 0.001f);
        // Moves by half the threshold distance, 0.199999 * middle / 2 px, so the scale becomes 1 -
        // 0.1 / 2 = 0.95.
        first.scrollBy(Math.round(0.199999f * middle / 2), 0);
        assertEquals(0.95f, child.getScaleY(), 0.01f);
    }

    @Test
    public void sectionsArePagedByTheNextKey() {
        CatalogDao dao = AppDatabase.buildDatabase(RuntimeEnvironment.getApplication()).getVideoDao();
        // Page size and initial hint are both 2, with no placeholders, so size() counts only
        // loaded sections. Inline executors make each load synchronous.
        PagedList<Catalog> sections = new PagedList.Builder<>(new CatalogDataSource(ApiModule.getVkApi(), dao, "feed,ugc,top,series,other"),
                new PagedList.Config.Builder().setPageSize(2).setInitialLoadSizeHint(2).setEnablePlaceholders(false).build())
                .setFetchExecutor(Runnable::run).setNotifyExecutor(Runnable::run).build();
        assertEquals(2, sections.size());
        // Loading around position 1, the last loaded item, fetches the next page of two, bringing
        // the total to 4.
        sections.loadAround(1);
        assertEquals(4, sections.size());
        assertEquals("Series", sections.get(3).name);
        // Each section is kept under the key it was fetched with.
        assertEquals("Popular", dao.queryByNextKeys(10, new String[]{"/2"}).get(0).name);
    }

    /** Stops or restarts the API stand-in on its port. */
    private static void server(boolean up) {
        // Starts on the port from the app.api.host property and stores the instance in the
        // inherited server field, so a later stop() reaches this instance.
        if (up) {
            server = ApiServer.start(URI.create(System.getProperty("app.api.host")).getPort());
        } else {
            server.stop();
        }
    }

    @Test
    public void serverDownShowsTheStoredCatalogOrTheEmptyState() throws Exception {
        // Stopped before start, so the first load fails with nothing stored and the empty state is
        // shown.
        server(false);
        try {
            start();
            View empty = home.requireView().findViewById(R.id.home_empty);
            waitFor(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(0, home.adapter.getItemCount());

            // Once restarted, a refresh loads all five sections and hides the empty text.
            server(true);
            pull().onRefresh();
            waitFor(() -> home.adapter.getItemCount() == 5);
            assertEquals(View.GONE, empty.getVisibility());

            // Stopped again after a successful load. The refresh still delivers a new list object
            // with the five stored sections, first "For you".
            server(false);
            Object fetched = home.adapter.getCurrentList();
            pull().onRefresh();
            waitFor(() -> home.adapter.getCurrentList() != fetched);
            assertEquals(5, home.adapter.getItemCount());
            assertEquals("For you", ((Catalog) home.adapter.getCurrentList().get(0)).name);
        } finally {
            // Restarted in finally, so the server is running again even when an assertion fails.
            server(true);
        }
    }
}
