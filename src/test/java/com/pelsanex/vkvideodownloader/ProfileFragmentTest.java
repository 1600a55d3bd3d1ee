package com.pelsanex.vkvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.VideoApi;
import app.api2.ApiModule;
import app.data.model.Video;

import com.pelsanex.vkvideodownloader.fragment.AboutFragment;
import com.pelsanex.vkvideodownloader.fragment.AlbumFragment;
import com.pelsanex.vkvideodownloader.fragment.HomeFragment;
import com.pelsanex.vkvideodownloader.fragment.ProfileFragment;
import com.pelsanex.vkvideodownloader.fragment.SettingsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The profile and an album opened from it, signed in as Alex, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest extends ServerSupport {
    /**
     * Set by openProfile, which every test calls first.
     */
    private MainActivity activity;
    private HomeFragment home;
    private ProfileFragment profile;
    private RecyclerView list;

    @Before
    public void signIn() {
        // Runs before each test so that MainActivity finds a session and opens home.
        signIn("token-alex", "1");
    }

    /** Starts the main screen with the stored session and taps the profile button. */
    private void openProfile() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home_fragment_tag");
        home.requireView().findViewById(R.id.home_profile_button).performClick();
        // The click only schedules the fragment transaction; idling the looper commits it, so the
        // tag lookup below finds the profile.
        shadowOf(Looper.getMainLooper()).idle();
        profile = (ProfileFragment) activity.getSupportFragmentManager().findFragmentByTag("profile_fragment_tag");
        list = profile.requireView().findViewById(R.id.profile_recycler);
        // The list's rows depend on all three, so the wait lasts until the owner, the albums and
        // the videos are all loaded.
        waitFor(() -> profile.adapter.owner != null && profile.adapter.albums != null && profile.videos != null);
    }

    static View item(RecyclerView recycler, int position) {
        // A RecyclerView only binds rows it has laid out. The row is scrolled into view and the
        // looper idled first; otherwise findViewHolderForAdapterPosition would return null and the
        // next step would throw.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private List<String> listedTitles() {
        List<String> titles = new ArrayList<>();
        for (Video video : profile.adapter.videos) {
            titles.add(video.getTitle());
        }
        return titles;
    }

    static void assertOpensVideo(Activity activity, View row, int ownerId, int videoId) {
        // Reads the owner_id and video_id extras with 0 as the default, so an intent that lacks
        // either fails unless the expected id is 0.
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ownerId, intent.getIntExtra("owner_id", 0));
        assertEquals(videoId, intent.getIntExtra("video_id", 0));
    }

    @Test
    public void showsTheUsersAlbumsAndVideosAndShowsMore() throws Exception {
        openProfile();
        // Row 0 is the owner and row 1 the strip of Alex's three albums.
        assertEquals("Alex Tamm", text(item(list, 0), R.id.owner_name));
        RecyclerView albums = item(list, 1).findViewById(R.id.albums_recycler);
        assertEquals(3, albums.getAdapter().getItemCount());
        assertEquals("Weekend picks", text(item(albums, 0), R.id.title));
        // Alex's eight favourites in the row under the albums.
        waitFor(() -> profile.adapter.albumsExpanded);
        assertEquals("Favourites", text(item(list, 2), R.id.sector_name));
        assertEquals(8, ((RecyclerView) item(list, 2).findViewById(R.id.albums_recycler)).getAdapter().getItemCount());
        // Three of Alex's five videos, newest first, then show more.
        assertEquals(Arrays.asList("Morning over the harbour", "Folding a paper crane", "Rain on the window, one hour"), listedTitles());
        // Rows: 0 owner, 1 albums, 2 favourites, 3 to 5 the first three videos, 6 show more, so 7
        // in all. After show more, the five videos fill rows 3 to 7 and the show-more row goes,
        // giving 8.
        assertEquals(7, profile.adapter.getItemCount());
        assertEquals("Folding a paper crane", text(item(list, 4), R.id.title));
        item(list, 6).performClick();
        assertEquals(5, listedTitles().size());
        assertEquals("Snow day", text(item(list, 7), R.id.title));
        // All are listed: no show-more row is left.
        assertEquals(8, profile.adapter.getItemCount());
        // Row 3 is the newest video, which belongs to owner -101 and has id 1.
        assertOpensVideo(activity, item(list, 3), -101, 1);
    }

    @Test
    public void refreshesGoesBackAndOpensSettingsAndAbout() throws Exception {
        openProfile();
        VideoApi api = ApiModule.getVkApi();
        api.addVideoToAlbum(null, "-2", null, "-102", "6").execute();
        try {
            SwipeRefreshLayout refresh = profile.requireView().findViewById(R.id.profile_refresh);
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
            // The spinner shows while the reload runs and is turned off once the six-video list
            // has arrived.
            assertTrue(refresh.isRefreshing());
            waitFor(() -> profile.videos.size() == 6);
            assertFalse(refresh.isRefreshing());
            assertEquals("Cardboard city timelapse", listedTitles().get(0));
        } finally {
            api.deleteVideo(null, "-102", "6").execute();
        }

        // Each sheet is a DialogFragment added under its tag; assertSheet dismisses it so that the
        // next tap starts from the profile again.
        profile.requireView().findViewById(R.id.profile_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSheet(SettingsFragment.class, "settings_fragment_tag");
        profile.requireView().findViewById(R.id.profile_about).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSheet(AboutFragment.class, "about_fragment_tag");

        // The profile was added over home and hid it. Back removes the profile and shows home
        // again.
        assertTrue(home.isHidden());
        profile.requireView().findViewById(R.id.profile_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("profile_fragment_tag"));
        assertFalse(home.isHidden());
    }

    private void assertSheet(Class<?> type, String tag) {
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(type.isInstance(sheet));
        assertTrue(sheet.getDialog().isShowing());
        // Idling after the dismiss lets its fragment transaction complete before the caller goes
        // on.
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void albumOpensWithItsVideos() throws Exception {
        openProfile();
        RecyclerView albums = item(list, 1).findViewById(R.id.albums_recycler);
        item(albums, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlbumFragment album = (AlbumFragment) activity.getSupportFragmentManager().findFragmentByTag("album_fragment_tag");
        assertTrue(profile.isHidden());
        assertEquals("Weekend picks", text(album.requireView(), R.id.album_title));
        waitFor(() -> album.adapter.getItemCount() == 3);
        RecyclerView videos = album.requireView().findViewById(R.id.album_recycler);
        assertEquals("Rain on the window, one hour", text(item(videos, 1), R.id.title));
        assertEquals(View.GONE, album.requireView().findViewById(R.id.album_empty).getVisibility());
        // The album's third video belongs to owner 4 with id 12, not to Alex.
        assertOpensVideo(activity, item(videos, 2), 4, 12);

        // Back pops the album and shows the profile again.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(profile.isHidden());
    }
}
