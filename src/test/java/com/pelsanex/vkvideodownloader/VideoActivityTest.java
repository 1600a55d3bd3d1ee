/*
 * Tests VideoActivity against the test API server. Each test opens the screen through
 * VideoActivity.start from a plain activity, so the intent extras match what other screens send.
 * Before each test a user is signed in and quality index 1 is stored in user_settings; that index
 * decides which file plays first and which one save downloads. Tests act through views, popups and
 * dialogs, then check both the screen and the server itself through ApiModule's VideoApi, using
 * the likes, mine and albumsOf helpers. Some tests call VideoActivity's fields, static accessors
 * and presenter callbacks directly to reach cases the server does not produce.
 */
package com.pelsanex.vkvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedList;

import app.albums.LikeCallback;
import app.albums.VideoLoadCallback;
import app.albums.VideoPresenter2;
import app.api.VideoApi;
import app.api2.ApiModule;
import app.auth.repository.OffsetDataSourceFactory;
import app.data.model.Album;
import app.data.model.Video;
import app.data.model.VideoFileType;
import app.dialog.AddVideoDialog;
import app.dialog.CaptchaDialog;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.RuntimeEnvironment.getApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;


/** The video screen against the stand-in API server, signed in as Alex. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest extends ServerSupport {
    @Before
    public void signIn() {
        signIn("token-alex", "1");
        // commit writes synchronously, so index 1 is stored before any activity reads it; it picks
        // the 360p file in the watch and download tests.
        getApplication().getSharedPreferences("user_settings", Context.MODE_PRIVATE).edit().putInt("selected_quality", 1).commit();
    }

    /** Opens the screen as the other screens do, through VideoActivity.start, and waits for the video. */
    private static VideoActivity open(int ownerId, int videoId) throws InterruptedException {
        // A throwaway Activity only serves as the caller; its started intent is replayed into a
        // real VideoActivity. The wait ends when video_progress is gone, which both the loaded and
        // the error screen reach.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoActivity.start(from, ownerId, videoId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity activity = controller.get();
        waitFor(() -> activity.findViewById(R.id.video_progress).getVisibility() == View.GONE);
        return activity;
    }

    private static String text(VideoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int playIconShape(VideoActivity activity) {
        // The play button's drawable shape shows its state: an oval while paused and a rectangle
        // while playing.
        return ((GradientDrawable) ((ImageButton) activity.findViewById(R.id.play_button)).getDrawable()).getShape();
    }

    @Test
    public void watchesAVideo() throws Exception {
        VideoActivity activity = open(-101, 1);
        assertEquals("Morning over the harbour", text(activity, R.id.video_title));
        assertEquals("Lakeside Films", text(activity, R.id.video_owner));
        assertEquals("15k views", text(activity, R.id.video_views));
        assertEquals("431 likes", text(activity, R.id.video_likes));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_content).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.video_error).getVisibility());

        // Five files, lowest quality first; the kept quality index 1 picks the file that plays.
        Spinner spinner = activity.findViewById(R.id.quality_spinner);
        assertEquals(5, spinner.getCount());
        assertEquals("MP4_240", spinner.getItemAtPosition(0));
        assertEquals(VideoFileType.MP4_360, activity.currentFile.type);
        assertEquals(1, spinner.getSelectedItemPosition());
        // Changing the quality switches the file asynchronously, hence the wait on currentFile
        // before the selected index is checked.
        spinner.setSelection(3);
        waitFor(() -> activity.currentFile.type == VideoFileType.MP4_720);
        assertEquals(3, activity.getSelectedIndex());

        // Play and pause, from the play button and from the player itself.
        assertEquals(GradientDrawable.OVAL, playIconShape(activity));
        activity.findViewById(R.id.play_button).performClick();
        assertTrue(activity.isPlaying());
        assertEquals(GradientDrawable.RECTANGLE, playIconShape(activity));
        // The like button is disabled while playing and enabled again on pause; a click on the
        // player view toggles playback as the play button does.
        assertFalse(activity.findViewById(R.id.like_button).isEnabled());
        activity.findViewById(R.id.video_exo_player).performClick();
        assertFalse(activity.isPlaying());
        assertEquals(GradientDrawable.OVAL, playIconShape(activity));
        assertTrue(activity.findViewById(R.id.like_button).isEnabled());

        activity.findViewById(R.id.share_link_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share click starts a chooser, and the real share intent is its EXTRA_INTENT; its
        // text is the video link built from owner -101 and video 1.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://vk.com/video?z=video-101_1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void showsAUsersVideoAndAnExternalOne() throws Exception {
        VideoActivity activity = open(4, 12);
        // The owner is looked up separately from the video, so the name can arrive after the
        // progress view is gone.
        waitFor(() -> text(activity, R.id.video_owner).length() > 0);
        assertEquals("Nell Ardent", text(activity, R.id.video_owner));

        VideoActivity external = open(-101, 19);
        YouTubePlayerSupportFragment player = (YouTubePlayerSupportFragment) external.getSupportFragmentManager().findFragmentById(R.id.youtube_container);
        // cuedVideoId records the id handed to the player fragment for this external video.
        assertEquals("Hq8LmZ2vR4t", player.cuedVideoId);
    }

    /** An owner lookup that finds no user, and an error body that cannot be read, leave the screen as it was. */
    @Test
    public void emptyOwnerAndUnreadableErrorKeepTheScreen() throws Exception {
        VideoActivity activity = open(4, 12);
        waitFor(() -> text(activity, R.id.video_owner).length() > 0);
        VideoPresenter2 presenter = activity.getPresenter();
        // The callbacks are called directly with a real server reply, so odd answers can be tried
        // without a server case for them; owner 999 matches no user, and the name shown must stay.
        new VideoLoadCallback(presenter).onResponse(null, presenter.userRepository.getOwner("999").execute());
        assertEquals("Nell Ardent", text(activity, R.id.video_owner));

        // The body claims ten bytes, but its source throws on the first read, so reading the error
        // fails with IOException. The likes text is cleared first, so the final check passes only
        // if the callback writes a count again.
        ResponseBody unreadable = ResponseBody.create(null, 10, Okio.buffer(new ForwardingSource(new Buffer()) {
            @Override
            public long read(Buffer sink, long count) throws IOException {
                throw new IOException("connection reset");
            }
        }));
        ((TextView) activity.findViewById(R.id.video_likes)).setText("");
        new LikeCallback(presenter).onResponse(null, Response.error(500, unreadable));
        assertTrue(text(activity, R.id.video_likes).endsWith(" likes"));
    }

    @Test
    public void missingVideoShowsTheErrorAndRetries() throws Exception {
        VideoActivity activity = open(-101, 999);
        // The server does not know video 999 of -101, so the error view shows and the content
        // stays hidden.
        waitFor(() -> activity.findViewById(R.id.video_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.video_content).getVisibility());

        // Retry reloads from the activity's current intent, so replacing the intent with video 4
        // makes the retry load a different video that exists.
        activity.setIntent(new Intent().putExtra("owner_id", -101).putExtra("video_id", 4));
        activity.findViewById(R.id.retry_button).performClick();
        waitFor(() -> "Tide pools up close".equals(text(activity, R.id.video_title)));
        assertEquals(View.GONE, activity.findViewById(R.id.video_error).getVisibility());
    }

    @Test
    public void likesAndAddsAndDeletes() throws Exception {
        VideoApi api = ApiModule.getVkApi();
        VideoActivity activity = open(-101, 3);
        Button like = activity.findViewById(R.id.like_button);
        like.performClick();
        // Video -101_3 starts at 88 likes: a like shows 89, and taking it back leaves the label at
        // 89 while the server's count returns to 88.
        waitFor(() -> "89 likes".equals(text(activity, R.id.video_likes)));
        assertEquals("Unlike", like.getText().toString());
        // Taking the like back clears the mark; the count shown stays until the next load.
        like.performClick();
        waitFor(() -> "Like".equals(like.getText().toString()));
        assertEquals(88, likes(-101, 3));

        activity.findViewById(R.id.add_to_videos).performClick();
        // Adding and deleting are checked against the server's list of the user's own videos,
        // which mine joins into keys.
        waitFor(() -> mine(api).contains("-101_3"));
        activity.findViewById(R.id.video_menu_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item is invoked through the popup's menu, as a tap on it would be, without the popup
        // showing.
        menu.getMenu().performIdentifierAction(R.id.delete_from_videos, 0);
        waitFor(() -> !mine(api).contains("-101_3"));
    }

    private static String mine(VideoApi api) {
        // Lists up to 100 videos of user 1 and joins them as ownerId_id keys, each followed by a
        // space. An IOException is rethrown unchecked, so the helper can be called inside a
        // waitFor lambda.
        try {
            StringBuilder keys = new StringBuilder();
            for (Video video : api.getVideos("1", null, null, 100, 0L, false).execute().body().items) {
                keys.append(video.ownerId).append('_').append(video.id).append(' ');
            }
            return keys.toString();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void likeAsksForACaptcha() throws Exception {
        VideoActivity activity = open(-101, 2);
        // Liking video 2 makes the server ask for a captcha; the sid is kept on the activity, and
        // the dialog's answer sends the like again, after which the server count is 1321.
        activity.findViewById(R.id.like_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        assertNotNull(activity.captchaSid);
        ((TextView) captcha.findViewById(R.id.captcha_input)).setText("k4t7");
        // The stand-in's captcha key; the like is sent again with the sid and the key.
        captcha.findViewById(R.id.enter_captcha_button).performClick();
        waitFor(() -> likes(-101, 2) == 1321);
    }

    private static int likes(int ownerId, int videoId) {
        try {
            // Fetches the one video with this ownerId_id key and reads its like count from the
            // server, not from the screen.
            return ApiModule.getVkApi().getVideos(null, ownerId + "_" + videoId, null, 1, 0L, false).execute().body().items.get(0).likes.likes;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void addsToAlbums() throws Exception {
        VideoApi api = ApiModule.getVkApi();
        VideoActivity activity = open(-101, 1);
        activity.findViewById(R.id.add_to_album).performClick();
        // The static accessors expose the activity's album dialog and its album sets;
        // getVideoInAlbums grows as rows are ticked, as the size checks below show.
        AddVideoDialog dialog = VideoActivity.getPlaylistDialog(activity);
        assertTrue(dialog.isShowing());
        // Alex's three albums; "Weekend picks" already holds the video and comes ticked.
        waitFor(() -> VideoActivity.getVideoInAlbums(activity).size() == 1);
        assertEquals(3, dialog.albumsAdapter.getItemCount());
        assertEquals("Weekend picks", VideoActivity.getVideoInAlbums(activity).iterator().next().getTitle());

        RecyclerView recycler = dialog.findViewById(R.id.albums_recycler);
        // Rows are bound asynchronously, so the test waits for all three; the third row is the
        // Calm album.
        waitFor(() -> recycler.getChildCount() == 3);
        CheckBox calm = recycler.getChildAt(2).findViewById(R.id.checkBox);
        assertEquals("Calm", calm.getText().toString());
        calm.performClick();
        // The tick changes the activity's set at once, before OK is pressed; OK closes the dialog
        // and sends the additions, after which the server lists two albums for the video, with id
        // 3 second.
        assertEquals(2, VideoActivity.getVideoInAlbums(activity).size());
        dialog.findViewById(R.id.ok_add_popup).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> albumsOf(api, "-101", "1").size() == 2);
        assertEquals(3, (int) albumsOf(api, "-101", "1").get(1));
    }

    private static boolean ticked(VideoActivity activity, String title) {
        // Matches by title among the albums in getPlaylists; true as soon as one has this title.
        for (Album album : VideoActivity.getPlaylists(activity)) {
            if (title.equals(album.getTitle())) {
                return true;
            }
        }
        return false;
    }

    /** A tick for several albums, and rows moved by a new list without a rebind, keep to their own albums. */
    @Test
    public void albumRowsKeepToTheirAlbums() throws Exception {
        VideoActivity activity = open(-103, 9);
        activity.findViewById(R.id.add_to_album).performClick();
        AddVideoDialog dialog = VideoActivity.getPlaylistDialog(activity);
        RecyclerView recycler = dialog.findViewById(R.id.albums_recycler);
        waitFor(() -> VideoActivity.getVideoInAlbums(activity).size() == 1 && recycler.getChildCount() == 3);

        // "Weekend picks" (id 1) is ticked again together with "Calm" (id 3).
        dialog.albumsAdapter.notifyItemChanged(0, Arrays.asList(1, 3));
        // The payload is a list of album ids, and row 0 must come out ticked from it; waiting for
        // the layout pass to end lets the view holder lookup see the rebound row.
        waitFor(() -> !recycler.isComputingLayout());
        assertTrue(((CheckBox) recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox)).isChecked());
        assertTrue(ticked(activity, "Weekend picks"));

        List<Album> reversed = new ArrayList<>(dialog.albumsAdapter.getCurrentList());
        Collections.reverse(reversed);
        // A reversed copy is served as a new PagedList from an offset source that returns it only
        // at offset 0; with page size 20 all three albums fit in that first page. Both executors
        // run inline, so the list is loaded when build returns. showAlbums swaps it in, row 0 now
        // holds Calm, and the tick must follow the row's current album rather than the one its
        // holder was first bound to.
        PagedList<Album> moved = new PagedList.Builder<>(new OffsetDataSourceFactory<Album>((offset, count) -> offset == 0 ? reversed : Collections.<Album>emptyList()).create(), 20)
                .setFetchExecutor(Runnable::run).setNotifyExecutor(Runnable::run).build();
        activity.showAlbums(moved);
        waitFor(() -> dialog.albumsAdapter.getCurrentList() == moved && recycler.findViewHolderForAdapterPosition(0) != null);
        CheckBox calm = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox);
        assertEquals("Calm", calm.getText().toString());
        calm.performClick();
        assertTrue(ticked(activity, "Calm"));
    }

    @Test
    public void albumDialogWithNoAlbumsStopsLoading() throws Exception {
        // This user has no albums: the dialog must hide its progress, show no rows and still let
        // OK be pressed.
        signIn("token-ivo", "3");
        VideoActivity activity = open(-101, 1);
        activity.findViewById(R.id.add_to_album).performClick();
        AddVideoDialog dialog = VideoActivity.getPlaylistDialog(activity);
        waitFor(() -> dialog.findViewById(R.id.albums_progress).getVisibility() == View.GONE);
        assertEquals(0, dialog.albumsAdapter.getItemCount());
        assertTrue(dialog.findViewById(R.id.ok_add_popup).isEnabled());
    }

    private static List<Integer> albumsOf(VideoApi api, String ownerId, String videoId) {
        try {
            // Asks the server which album ids hold the given video; the helper is used only after
            // OK, to read the additions back.
            return api.getAlbumsByVideo(null, ownerId, videoId, 0).execute().body().items;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void downloadsTheChosenQuality() throws Exception {
        VideoActivity activity = open(-101, 2);
        activity.findViewById(R.id.download_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The video has four files, 240p to 720p; 1080p is not offered.
        assertFalse(menu.getMenu().findItem(R.id.download_quality_1080p).isVisible());
        // Picking 720p queues one DownloadManager entry for that file on the server, saved in the
        // default /sdcard/Movies folder under the video title, with its space escaped as %20.
        menu.getMenu().performIdentifierAction(R.id.download_quality_720p, 0);

        Cursor downloads = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        assertEquals(1, downloads.getCount());
        downloads.moveToFirst();
        assertEquals(server.url() + "/files/-101_2/720.mp4", downloads.getString(downloads.getColumnIndex(DownloadManager.COLUMN_URI)));
        assertEquals("file:///sdcard/Movies/Lighthouse%20at%20dusk.mp4", downloads.getString(downloads.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));

        // Save downloads the file playing (the kept quality, 360p) and turns itself off.
        activity.findViewById(R.id.save_button).performClick();
        assertFalse(activity.findViewById(R.id.save_button).isEnabled());
        downloads = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        // The save adds a second entry, and the test reads the second row as that download of the
        // playing 360p file.
        assertEquals(2, downloads.getCount());
        downloads.moveToFirst();
        downloads.moveToNext();
        assertEquals(server.url() + "/files/-101_2/360.mp4", downloads.getString(downloads.getColumnIndex(DownloadManager.COLUMN_URI)));
    }
}
