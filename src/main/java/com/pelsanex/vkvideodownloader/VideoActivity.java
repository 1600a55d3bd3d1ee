/*
 * Shows one video and lets the user play, download, like, share and file it into albums. onCreate
 * builds a VideoPresenter2 over video, user and album repositories, wraps an ExoPlayer in
 * PlaybackPlayer for the player view, wires every button and the quality spinner, and only then
 * asks the presenter to load the video state. The presenter answers through the MainView methods
 * below, which toggle views, fill the spinner, hand files to the player and open dialogs.
 * currentFile, the lazily built quality menu and album dialog, and the videoInAlbums set are state
 * shared by those methods and by the static helpers at the end. onDestroy detaches the view from
 * the presenter and releases the player.
 */
package com.pelsanex.vkvideodownloader;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.PagedList;

import app.albums.MainView;
import app.albums.VideoPresenter2;
import app.api.VideoApi;
import app.api2.ApiModule;
import app.api2.CountFormatter;
import app.auth.repository.AlbumRepositoryImpl;
import app.auth.repository.VideoRepositoryImpl;
import app.data.model.Album;
import app.data.model.Likes;
import app.data.model.Owner;
import app.data.model.Video;
import app.data.model.VideoFile;
import app.data.model.VideoFileType;
import app.dialog.AddVideoDialog;
import app.dialog.CaptchaDialog;
import app.player.audio.PlaybackPlayer;
import app.remote.DownloadDialogFactory;
import app.remote.QualityAdapter;
import app.remote.QualityMenuListener;
import app.remote.RemoteResultHandler;
import app.remote.VideoActivityHolder;
import app.remote.VideoMenuListener;
import app.remote.VideoPanelFactory;
import app.remote.VideoPlayerListener;
import app.remote.VideoSpinnerListener;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.VideoActionClickListener;
import unnamed.VideoActivityClickListener;

/**
 * The video screen: one video, given by its owner and video ids, with its files, player and
 * actions. VideoPresenter2 drives it.
 */
public final class VideoActivity extends AppCompatActivity implements MainView {
    /**
     * A single shared instance, reached as VideoActivity.Companion.
     */
    public static final Companion Companion = new Companion();

    public VideoPresenter2 presenter;
    public PlaybackPlayer player;
    public SimpleExoPlayer exoPlayer;
    /**
     * The file last passed to setCurrentFile. startDownload(Video) reads its url, so it is null
     * until the presenter has chosen a file.
     */
    public VideoFile currentFile;
    /**
     * Stored and returned unchanged for the presenter. This class writes it only in
     * setSelectedIndex, and it does not move the spinner; scrollToIndex does that.
     */
    public int selectedIndex;
    /**
     * Null until setCaptchaSid is called.
     */
    public String captchaSid;
    /**
     * Built on first need by getPlaylistDialog and then reused, so the dialog and its adapter
     * outlive each showing.
     */
    public AddVideoDialog albumDialog;
    /**
     * Built once by getQualityDialog. Its visible items and its listener capture the video as it
     * was at that moment.
     */
    public PopupMenu qualityMenu;
    /**
     * The ticked albums of the album dialog: those that hold the video and those the user ticks.
     */
    public final Set<Album> videoInAlbums = new LinkedHashSet<>();
    /**
     * Picasso target for the poster. Picasso keeps targets only weakly, so the field holds it
     * while the image loads.
     */
    public final VideoActivityHolder posterTarget = new VideoActivityHolder(this);
    /**
     * Cache for findCachedViewById, created on the first lookup.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Opens the video {@code videoId} of the owner {@code ownerId}.
     */
    public static void start(Context context, int ownerId, int videoId) {
        // Both ids travel as int extras. getOwnerId and getVideoId read them back with 0 as the
        // default.
        context.startActivity(new Intent(context, VideoActivity.class).putExtra("owner_id", ownerId).putExtra("video_id", videoId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        VideoApi api = ApiModule.getVkApi();
        // The presenter gets this activity as its view, and onDestroy clears that link.
        presenter = new VideoPresenter2(this, new VideoRepositoryImpl(api), ApiModule.provideUserRepository(this), new AlbumRepositoryImpl(api));

        // The raw exoPlayer is kept because setCurrentFile prepares media sources on it directly.
        // The view, the listener and play/pause go through the PlaybackPlayer wrapper built over
        // the audio manager.
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this);
        player = new PlaybackPlayer((AudioManager) getSystemService(Context.AUDIO_SERVICE), exoPlayer);
        player.addListener(new VideoPlayerListener(this));
        PlayerView playerView = (PlayerView) findCachedViewById(R.id.video_exo_player);
        playerView.setPlayer(player);
        // Each button gets its own listener instance with a numeric code. like_button,
        // add_to_videos, delete_from_videos and add_to_album all pass 0, so they get the same
        // code.
        playerView.setOnClickListener(new VideoActionClickListener(3, this));
        findCachedViewById(R.id.play_button).setOnClickListener(new VideoActionClickListener(5, this));
        findCachedViewById(R.id.download_button).setOnClickListener(new VideoActionClickListener(2, this));
        findCachedViewById(R.id.save_button).setOnClickListener(new VideoActionClickListener(4, this));
        findCachedViewById(R.id.like_button).setOnClickListener(new VideoActionClickListener(0, this));
        findCachedViewById(R.id.add_button).setOnClickListener(new VideoActionClickListener(1, this));
        findCachedViewById(R.id.add_to_videos).setOnClickListener(new VideoActionClickListener(0, this));
        findCachedViewById(R.id.delete_from_videos).setOnClickListener(new VideoActionClickListener(0, this));
        findCachedViewById(R.id.add_to_album).setOnClickListener(new VideoActionClickListener(0, this));
        // A fresh popup is inflated on every tap, unlike the cached quality menu.
        findCachedViewById(R.id.video_menu_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu menu = new PopupMenu(VideoActivity.this, view);
                menu.inflate(R.menu.video_popup);
                menu.setOnMenuItemClickListener(new VideoMenuListener(VideoActivity.this));
                menu.show();
            }
        });
        // These use VideoActivityClickListener, a different class, so its codes 0 and 1 form a
        // separate set from the action codes above.
        findCachedViewById(R.id.share_link_button).setOnClickListener(new VideoActivityClickListener(1, this));
        findCachedViewById(R.id.retry_button).setOnClickListener(new VideoActivityClickListener(0, this));
        Spinner spinner = (Spinner) findCachedViewById(R.id.quality_spinner);
        // The adapter starts empty. displayVideo fills it with one entry per file.
        spinner.setAdapter(new QualityAdapter(this, this, android.R.layout.simple_spinner_item));
        spinner.setOnItemSelectedListener(new VideoSpinnerListener(this));

        // Loading starts only after every view and listener is wired, so presenter callbacks find
        // them in place.
        presenter.loadVideoState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter no longer refers to the destroyed activity. The player is released after
        // that.
        presenter.view = null;
        player.release();
    }

    public VideoPresenter2 getPresenter() {
        return presenter;
    }

    /**
     * Each id is looked up in the layout once, and later calls are served from viewCache. The
     * cache is never cleared, and the layout is set only once in onCreate.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public String getOwnerId() {
        // A missing extra gives "0". The presenter receives ids as strings.
        return String.valueOf(getIntent().getIntExtra("owner_id", 0));
    }

    @Override
    public String getVideoId() {
        return String.valueOf(getIntent().getIntExtra("video_id", 0));
    }

    /**
     * The captcha sid last asked for: DownloadRequestHandler resends the request with it and the
     * typed key.
     */
    @Override
    public String getCaptchaSid() {
        return captchaSid;
    }

    @Override
    public void setLoading(boolean loading) {
        findCachedViewById(R.id.video_progress).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * True when the video could not be had: the error view with its retry button shows.
     */
    @Override
    public void setVideoLoading(boolean loading) {
        findCachedViewById(R.id.video_error).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setControlsEnabled(boolean enabled) {
        // save_button is not in this list. Only setDownloadEnabled controls it, so it keeps the
        // state setCurrentFile left it in.
        int[] ids = {R.id.like_button, R.id.add_button, R.id.share_link_button, R.id.video_menu_button, R.id.add_to_videos,
                R.id.delete_from_videos, R.id.add_to_album, R.id.quality_spinner, R.id.download_button};
        for (int id : ids) {
            findCachedViewById(id).setEnabled(enabled);
        }
    }

    @Override
    public void setContentVisible(boolean visible) {
        findCachedViewById(R.id.video_content).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the title, views, likes and poster, and lists the files in the quality spinner in the
     * video's order.
     */
    @Override
    public void displayVideo(Video video) {
        ((TextView) findCachedViewById(R.id.video_title)).setText(video.getTitle());
        ((TextView) findCachedViewById(R.id.video_views)).setText(getString(R.string.video_views, CountFormatter.formatCount(video.views)));
        // Likes and poster are drawn only when present. Otherwise those views keep whatever they
        // showed before.
        if (video.likes != null) {
            showLikes(video.likes);
        }
        if (video.photo800 != null) {
            // The image goes into posterTarget rather than an ImageView, and VideoActivityHolder
            // decides what to do with the bitmap.
            Picasso.get().load(video.photo800).into(posterTarget);
        }
        QualityAdapter adapter = (QualityAdapter) ((Spinner) findCachedViewById(R.id.quality_spinner)).getAdapter();
        // The adapter is cleared first so that a second call does not append a second copy.
        // Spinner position i then matches index i of video.getFiles().
        adapter.clear();
        for (VideoFile file : video.getFiles()) {
            // The enum constant's name is shown, e.g. EXTERNAL for a file hosted elsewhere.
            adapter.add(file.type.name());
        }
    }

    @Override
    public void displayOwner(Owner owner) {
        ((TextView) findCachedViewById(R.id.video_owner)).setText(owner.name);
    }

    @Override
    public void showLikes(Likes likes) {
        ((TextView) findCachedViewById(R.id.video_likes)).setText(getString(R.string.video_likes, CountFormatter.formatCount(likes.likes)));
        ((Button) findCachedViewById(R.id.like_button)).setText(likes.userLikes ? R.string.video_unlike : R.string.video_like);
    }

    /**
     * A video hosted elsewhere is cued in the YouTube player.
     */
    @Override
    public void addExternalFile(VideoFile file) {
        // Each call places a new fragment in youtube_container, replacing the previous one, so
        // only the last external file stays shown.
        YouTubePlayerSupportFragment fragment = YouTubePlayerSupportFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.youtube_container, fragment).commit();
        // The app's developer key is not in this tree.
        fragment.initialize("", new RemoteResultHandler(file));
    }

    /**
     * Gives the file to the player; an external file plays in the YouTube player instead.
     */
    @Override
    public void setCurrentFile(VideoFile file) {
        currentFile = file;
        // Any chosen file, external or not, enables the save button.
        setDownloadEnabled(true);
        // External files never reach ExoPlayer; addExternalFile handles them.
        if (file.type != VideoFileType.EXTERNAL) {
            // prepare replaces the previous source. The package name serves as the HTTP user
            // agent. Playback begins only once play-when-ready is set by startPlayer.
            exoPlayer.prepare(new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(this, getPackageName())).createMediaSource(Uri.parse(file.url)));
        }
    }

    @Override
    public void showFormat(VideoFile file) {
        // Behaves exactly like setCurrentFile.
        setCurrentFile(file);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public void scrollToIndex(int index) {
        ((Spinner) findCachedViewById(R.id.quality_spinner)).setSelection(index);
    }

    @Override
    public boolean isPlaying() {
        // This reads play-when-ready, so a player that is still buffering but set to play counts
        // as playing.
        return player.getPlayWhenReady();
    }

    @Override
    public void startPlayback() {
        // The presenter decides through togglePlayback. startPlayer and stopPlayer are the direct
        // switches it can call back.
        presenter.togglePlayback();
    }

    @Override
    public void startPlayer() {
        player.setPlayWhenReady(true);
    }

    @Override
    public void stopPlayer() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void setPlayingState(boolean playing) {
        presenter.setPlaying(playing);
    }

    @Override
    public void showPlayIcon() {
        ((ImageButton) findCachedViewById(R.id.play_button)).setImageResource(R.drawable.ic_play);
    }

    @Override
    public void showPauseIcon() {
        ((ImageButton) findCachedViewById(R.id.play_button)).setImageResource(R.drawable.ic_pause);
    }

    @Override
    public void showCaptchaImage(String captchaImg) {
        // The factory's result is cast to CaptchaDialog. The dialog is shown before the captcha
        // image is loaded into it.
        CaptchaDialog dialog = (CaptchaDialog) new DownloadDialogFactory(this).invoke();
        dialog.show();
        dialog.loadCaptcha(captchaImg);
    }

    @Override
    public void setCaptchaSid(String captchaSid) {
        this.captchaSid = captchaSid;
    }

    @Override
    public void shareVideo(String title, String text) {
        // The title is sent as the subject and is also the chooser's heading.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, title));
    }

    @Override
    public void shareLink(String link) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
        // Only the link is sent: no subject and no chooser heading.
        startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void showAlbumDialog() {
        // Each opening starts unticked; the albums that hold the video are ticked once known.
        videoInAlbums.clear();
        // The same dialog instance is reused across openings. It stays in its loading state until
        // setAlbumsLoading turns that off.
        AddVideoDialog dialog = getPlaylistDialog(this);
        dialog.show();
        dialog.showLoading(true);
    }

    @Override
    public void setAlbumsLoading(boolean loading) {
        getPlaylistDialog(this).showLoading(loading);
    }

    @Override
    public void showAlbums(PagedList<Album> albums) {
        // This replaces the dialog's album list. Ticks are applied separately by showVideoAlbums.
        getPlaylistDialog(this).albumsAdapter.submitList(albums);
    }

    /**
     * Ticks the shown albums that hold the video. Before the album dialog has albums there is
     * nothing to tick.
     */
    @Override
    public void showVideoAlbums(List<Integer> albumIds) {
        if (albumDialog == null || albumDialog.albumsAdapter.getCurrentList() == null) {
            return;
        }
        List<Album> albums = albumDialog.albumsAdapter.getCurrentList();
        for (int i = 0; i < albums.size(); i++) {
            Album album = albums.get(i);
            // Null items are placeholders of a paged list that is not yet loaded, so they are
            // skipped and are not ticked by this call.
            if (album != null && albumIds.contains(album.id)) {
                videoInAlbums.add(album);
                // Only row i is rebound, with the album id as a partial payload, rather than the
                // whole list.
                albumDialog.albumsAdapter.notifyItemChanged(i, Collections.singletonList(album.id));
            }
        }
    }

    @Override
    public void setDownloadEnabled(boolean enabled) {
        // Only the save button is affected; download_button follows setControlsEnabled.
        findCachedViewById(R.id.save_button).setEnabled(enabled);
    }

    /**
     * Downloads the file now chosen in the quality spinner.
     */
    @Override
    public void startDownload(Video video) {
        // The url comes from currentFile, i.e. whichever file setCurrentFile last got.
        startDownload(this, video.getTitle(), currentFile.url);
    }

    /**
     * Asks the system to download {@code url} into the save path kept in the settings, as
     * "title.mp4".
     */
    public static void startDownload(VideoActivity activity, String title, String url) {
        // The title is used unchanged as the file name. For example, the title "Trip" becomes
        // Trip.mp4 in the save directory.
        File file = new File(activity.presenter.userRepository.settings.getVideoSavePath(), title + ".mp4");
        // DownloadManager fetches the URL itself. The request adds no headers here.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setTitle(title).setDestinationUri(Uri.fromFile(file));
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * The download choices: one item per file the video has, lowest quality first.
     */
    public static PopupMenu getQualityDialog(VideoActivity activity) {
        // The menu is built once, so later calls return the same menu even if presenter.video has
        // changed since.
        if (activity.qualityMenu == null) {
            Video video = activity.presenter.video;
            activity.qualityMenu = new PopupMenu(activity, activity.findCachedViewById(R.id.download_button));
            activity.qualityMenu.inflate(R.menu.quality_popup);
            for (int i = 0; i < activity.qualityMenu.getMenu().size(); i++) {
                // The menu resource has a fixed set of items, and item i is visible only if the
                // video has an i-th file. For example, with 3 files, items 0 to 2 show and any
                // further items hide.
                activity.qualityMenu.getMenu().getItem(i).setVisible(i < video.getFiles().size());
            }
            // The listener is given the video and its file list as they are now.
            activity.qualityMenu.setOnMenuItemClickListener(new QualityMenuListener(activity, video, video.getFiles()));
        }
        return activity.qualityMenu;
    }

    /**
     * The album dialog, built on first use.
     */
    public static AddVideoDialog getPlaylistDialog(VideoActivity activity) {
        if (activity.albumDialog == null) {
            // The factory's result is cast to AddVideoDialog.
            activity.albumDialog = (AddVideoDialog) new VideoPanelFactory(activity).invoke();
        }
        return activity.albumDialog;
    }

    /**
     * The album dialog, which shows its own progress while the albums load.
     */
    public static AddVideoDialog getProgressView(VideoActivity activity) {
        return getPlaylistDialog(activity);
    }

    /**
     * The ticked albums, which OK adds the video to.
     */
    public static List<Album> getPlaylists(VideoActivity activity) {
        // Returns a copy in tick order, since LinkedHashSet keeps insertion order, so changes to
        // the list leave the ticks unchanged.
        return new ArrayList<>(activity.videoInAlbums);
    }

    public static Set<Album> getVideoInAlbums(VideoActivity activity) {
        // Returns the live set, so changes made through it change the ticks directly.
        return activity.videoInAlbums;
    }

    /**
     * Kotlin-style companion of the activity.
     */
    public static final class Companion {
        /**
         * Called on each counted user action; ActionTracker keeps the count.
         */
        public final void onUserAction() {
        }
    }
}
