/*
 * Drives the albums screen through the real MainActivity. A session is stored with signIn, the
 * Albums entry of the home menu is chosen, and the main looper is idled so the fragment
 * transaction commits before the fragment is looked up by tag. The first test checks the listed
 * albums, a refresh, and that an album's popup opens AlbumFragment with its videos. The second
 * signs in as a user without albums and expects the empty text. Results arrive asynchronously, so
 * the assertions wait on conditions with waitFor.
 */
package com.pelsanex.vkvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsanex.vkvideodownloader.base.AlbumsFragment;
import com.pelsanex.vkvideodownloader.fragment.AlbumFragment;
import com.pelsanex.vkvideodownloader.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

/** The albums screen from the home menu, and the album its popup opens. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsFragmentTest extends ServerSupport {
    private MainActivity activity;

    /** Starts the main screen with the stored session and picks Albums in the home menu. */
    private AlbumsFragment openAlbums() {
        // setup() takes the activity through create, start and resume, so the home fragment is
        // attached before it is looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home_fragment_tag");
        home.requireView().findViewById(R.id.home_menu_button).performClick();
        // Robolectric records the last popup shown. performIdentifierAction runs the Albums item's
        // handler as a tap would.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.home_menu_albums, 0);
        // Without idling, the fragment transaction is still pending and the tag lookup would
        // return null.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlbumsFragment) activity.getSupportFragmentManager().findFragmentByTag("albums_fragment_tag");
    }

    @Test
    public void listsTheAlbumsAndItsPopupOpensOne() throws Exception {
        signIn("token-alex", "1");
        AlbumsFragment albums = openAlbums();
        waitFor(() -> albums.adapter.getItemCount() == 3);
        RecyclerView list = albums.requireView().findViewById(R.id.albums_list);
        assertEquals("Weekend picks", ProfileFragmentTest.text(ProfileFragmentTest.item(list, 0), R.id.title));
        assertEquals(View.GONE, albums.requireView().findViewById(R.id.albums_empty).getVisibility());

        SwipeRefreshLayout refresh = albums.requireView().findViewById(R.id.albums_refresh);
        // Kept only for an identity check: a refresh that submits a new list changes the
        // reference.
        Object before = albums.adapter.getCurrentList();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        waitFor(() -> albums.adapter.getCurrentList() != before);
        // The spinner has to be switched off once the new list is in.
        assertFalse(refresh.isRefreshing());

        // Tapping an album shows a popup instead of navigating straight away.
        ProfileFragmentTest.item(list, 2).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem open = popup.getMenu().getItem(0);
        assertEquals("Open album", open.getTitle().toString());
        // The shadow exposes the listener set on the popup, so choosing the item reaches the
        // fragment's handler.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(open);
        shadowOf(Looper.getMainLooper()).idle();
        AlbumFragment album = (AlbumFragment) activity.getSupportFragmentManager().findFragmentByTag("album_fragment_tag");
        // The albums screen is hidden, not removed, while the album is shown.
        assertTrue(albums.isHidden());
        assertEquals("Calm", ProfileFragmentTest.text(album.requireView(), R.id.album_title));
        waitFor(() -> album.adapter.getItemCount() == 2);
        RecyclerView videos = album.requireView().findViewById(R.id.album_recycler);
        // The second video in the album has to open the video screen with owner -103 and video 11.
        ProfileFragmentTest.assertOpensVideo(activity, ProfileFragmentTest.item(videos, 1), -103, 11);
    }

    @Test
    public void aUserWithoutAlbumsSeesTheEmptyText() throws Exception {
        // A user whose album list is empty.
        signIn("token-ivo", "3");
        AlbumsFragment albums = openAlbums();
        waitFor(() -> albums.requireView().findViewById(R.id.albums_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, albums.adapter.getItemCount());
    }
}
