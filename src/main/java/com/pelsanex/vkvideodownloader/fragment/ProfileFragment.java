/*
 * Shows a profile screen as a RecyclerView fed by a VideoPresenter, which reports back through the
 * VideoView methods: setLoading drives the swipe-refresh spinner, showAlbums and showVideos fill
 * the adapter, and showEmpty or showError put a message over the list. The owner header is fetched
 * separately through the user repository, and the favourites row comes from a LiveData observed
 * for the view's lifetime. Videos arrive as a PagedList, but only the first shownCount are listed.
 * Each show-more tap raises that count and asks the list to page further, and the page callback
 * lists the new items once they land. The presenter is built in onCreate, while the adapter exists
 * only from onViewCreated, which then starts both loads.
 */
package com.pelsanex.vkvideodownloader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.albums.VideoPresenter;
import app.albums.VideoView;
import app.api.VideoApi;
import app.api2.ApiModule;
import app.auth.repository.AlbumRepositoryImpl;
import app.auth.repository.VideoRepositoryImpl;
import app.data.model.Album;
import app.data.model.UserProfile;
import app.data.model.Video;
import app.data.model.VkResponse;
import app.fragment.ProfileAdapterFactory;
import app.fragment.ProfileRefreshListener;
import app.video.adapter.ProfileAdapter;
import app.vk.downloader.navigation.FragmentNavigator;

import com.pelsanex.data.repository.PreferenceStore;
import com.pelsanex.vkvideodownloader.R;
import com.pelsanex.vkvideodownloader.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ProfileClickListener;

/**
 * A user's profile: the owner, their albums and their videos, a few at a time with show more.
 * Without a user id (or with an empty one) it is the signed-in user's profile.
 */
public final class ProfileFragment extends Fragment implements VideoView {
    // how many more videos each show-more tap lists
    private static final int SHOWN_STEP = 3;

    /**
     * Created in onCreate with getUserId(), before any view exists, so its results can only be
     * shown once onViewCreated has set the adapter.
     */
    public VideoPresenter presenter;
    /**
     * Set in onViewCreated; every VideoView callback and the owner request write straight into it,
     * so all of them must come after that point.
     */
    public ProfileAdapter adapter;
    /**
     * The current paged list of videos; null before the first result and after showEmpty or
     * showError, which getProfileVideo and showShownVideos treat as nothing loaded.
     */
    public PagedList<Video> videos;
    /**
     * A count of videos to list, not a position: reset to SHOWN_STEP for each new list and raised
     * by SHOWN_STEP per show-more tap, so it may exceed the loaded size until more pages arrive.
     */
    public int shownCount = SHOWN_STEP;
    // videos paged in later are listed if show more already asked for them
    public final PagedList.Callback pageCallback = new PagedList.Callback() {
        // Changes and removals leave the listed slice alone; only insertions can supply videos
        // that a raised shownCount is waiting for.
        @Override
        public void onChanged(int position, int count) {
        }

        @Override
        public void onInserted(int position, int count) {
            // Lists from this.videos, not from the list that fired, so an insertion on an earlier
            // list only redraws the current one, and it does nothing once videos is null.
            showShownVideos();
        }

        @Override
        public void onRemoved(int position, int count) {
        }
    };

    /**
     * The id travels in the arguments bundle, which the fragment keeps across recreation;
     * getUserId later maps null or empty to the signed-in user.
     */
    public static ProfileFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoApi api = ApiModule.getVkApi();
        // getUserId is read once here; with no arguments it gives null, which selects the
        // signed-in user.
        this.presenter = new VideoPresenter(this, api, new AlbumRepositoryImpl(api), getUserId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter must be in place before loadOwner and refresh below, since their results are
        // written directly into it.
        this.adapter = (ProfileAdapter) new ProfileAdapterFactory(this).invoke();
        ((RecyclerView) view.findViewById(R.id.profile_recycler)).setAdapter(this.adapter);
        ((SwipeRefreshLayout) view.findViewById(R.id.profile_refresh)).setOnRefreshListener(new ProfileRefreshListener(this));
        // One listener class serves all three buttons, told apart by the index passed along with
        // the fragment.
        view.findViewById(R.id.profile_back).setOnClickListener(new ProfileClickListener(0, this));
        view.findViewById(R.id.profile_settings).setOnClickListener(new ProfileClickListener(1, this));
        view.findViewById(R.id.profile_about).setOnClickListener(new ProfileClickListener(2, this));
        loadOwner();
        // Each view creation starts a fresh load, so coming back to this screen fetches the owner
        // and the videos again.
        this.presenter.refresh();
        // The signed-in user's favourites, in the row under the albums.
        new VideoRepositoryImpl(ApiModule.getVkApi()).getVideos().observe(getViewLifecycleOwner(), favourites -> this.adapter.setFavourites(favourites));
    }

    public VideoPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * The user id argument; null for the signed-in user.
     */
    public String getUserId() {
        Bundle args = getArguments();
        String userId = args != null ? args.getString("user_id") : null;
        // An empty string counts as absent: "" and null both give null, while "42" gives "42".
        return userId != null && !userId.isEmpty() ? userId : null;
    }

    /**
     * The newest video of the profile, or null before any is loaded.
     */
    public Video getProfileVideo() {
        // Index 0 is the first item of the paged list; an empty list gives null, just as no list
        // does.
        return this.videos != null && !this.videos.isEmpty() ? this.videos.get(0) : null;
    }

    /**
     * The header shows the owner: the user id argument, or else the signed-in user.
     */
    public void loadOwner() {
        PreferenceStore store = ApiModule.provideUserRepository(requireContext());
        // Falls back to the id stored in the settings when no argument was given, so the request
        // always names some owner.
        String ownerId = getUserId() != null ? getUserId() : store.settings.getUserId();
        store.getOwner(ownerId).enqueue(new Callback<VkResponse<List<UserProfile>>>() {
            @Override
            public void onResponse(Call<VkResponse<List<UserProfile>>> call, Response<VkResponse<List<UserProfile>>> response) {
                VkResponse<List<UserProfile>> body = response.body();
                // Only the first profile of a non-empty body is used; a missing body, null items,
                // an empty list or a failed call all leave the header as it was.
                if (body != null && body.items != null && !body.items.isEmpty()) {
                    adapter.setHeader(body.items.get(0));
                }
            }

            @Override
            public void onFailure(Call<VkResponse<List<UserProfile>>> call, Throwable t) {
            }
        });
    }

    /**
     * Lists the first shownCount videos of those loaded, with show more while more are loaded.
     */
    public void showShownVideos() {
        if (this.videos != null) {
            // E.g. shownCount 6 with 4 loaded lists 4 and reports no more; shownCount 3 with 10
            // loaded lists 3 and reports more.
            int shown = Math.min(this.shownCount, this.videos.size());
            // The sublist is copied into a new ArrayList, so the adapter holds a snapshot that
            // later changes to the paged list do not reach.
            this.adapter.setVideos(new ArrayList<>(this.videos.subList(0, shown)), shown < this.videos.size());
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // The presenter can report after the view is gone; then there is no spinner to update and
        // the call does nothing.
        View root = getView();
        if (root != null) {
            ((SwipeRefreshLayout) root.findViewById(R.id.profile_refresh)).setRefreshing(loading);
        }
    }

    @Override
    public void showVideos(PagedList<Video> list) {
        // Clears any empty or error message left by an earlier result before listing.
        showMessage(0);
        this.videos = list;
        // A new list always starts over at the first SHOWN_STEP videos.
        this.shownCount = SHOWN_STEP;
        // PagedList holds this callback only weakly, so the final field is what keeps it alive;
        // the null first argument means no earlier snapshot is compared.
        list.addWeakCallback(null, this.pageCallback);
        showShownVideos();
    }

    @Override
    public void showEmpty() {
        showMessage(R.string.list_empty);
        // Dropping the list leaves show more and the header tap with nothing to act on.
        this.videos = null;
        this.adapter.setVideos(new ArrayList<Video>(), false);
    }

    @Override
    public void showError() {
        showMessage(R.string.list_error);
        this.videos = null;
        this.adapter.setVideos(new ArrayList<Video>(), false);
    }

    @Override
    public void showAlbums(PagedList<Album> albums) {
        this.adapter.setAlbums(albums);
    }

    /**
     * Shows the message with the given string id over the list, or hides it for 0.
     */
    private void showMessage(int textId) {
        // requireView throws when there is no view, so this must run only while the view exists.
        TextView message = (TextView) requireView().findViewById(R.id.profile_message);
        // Zero hides the message and keeps its old text, because setText is skipped.
        message.setVisibility(textId != 0 ? View.VISIBLE : View.GONE);
        if (textId != 0) {
            message.setText(textId);
        }
    }

    @Override
    public void openSettings() {
        // Shown as a dialog under a fixed tag in the fragment manager this fragment belongs to.
        new SettingsFragment().show(requireFragmentManager(), "settings_fragment_tag");
    }

    @Override
    public void openAbout() {
        new AboutFragment().show(requireFragmentManager(), "about_fragment_tag");
    }

    public static void access$goToVideo(ProfileFragment fragment, Video video, View view) {
        // the header tap before any video is loaded has nothing to open
        if (video != null) {
            VideoActivity.start(fragment.requireContext(), video.ownerId, video.id);
        }
    }

    public static void access$goToAlbum(ProfileFragment fragment, Album album, View view) {
        // Opens the album's fragment in the activity content area, passing the album's owner, id
        // and title, with the tapped view handed to the navigator.
        FragmentNavigator.INSTANCE.navigate(fragment.requireFragmentManager(), fragment, AlbumFragment.newInstance(album.ownerId, album.id, album.getTitle()), true, "album_fragment_tag", new View[]{view}, android.R.id.content);
    }

    /**
     * Show more: lists the next videos, paging in more when the loaded ones run short.
     */
    public static void access$updateProfile(ProfileFragment fragment) {
        // With nothing loaded the tap is ignored; this also keeps the loadAround index from
        // reaching -1.
        if (fragment.videos != null && !fragment.videos.isEmpty()) {
            fragment.shownCount += SHOWN_STEP;
            // Touching the last listed index tells the paged list where reading is: shownCount 6
            // with 4 loaded calls loadAround(3), so the list can page more in and onInserted then
            // lists them.
            fragment.videos.loadAround(Math.min(fragment.shownCount, fragment.videos.size()) - 1);
            // Lists what is already loaded right away; anything still missing follows through
            // pageCallback.
            fragment.showShownVideos();
        }
    }
}
