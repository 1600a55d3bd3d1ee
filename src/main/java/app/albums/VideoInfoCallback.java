/*
 * Handles the reply to the single-video info request that the presenter sends while loading a
 * video page. The first returned video becomes the presenter's current video and is displayed;
 * with no items, the page stays disabled and hidden. Group profiles in the reply are shown as
 * owners at once, and their ids are cached in the video repository. Each user profile starts a
 * separate owner lookup, and VideoLoadCallback shows and caches that result the same way.
 */
package app.albums;

import app.data.model.GroupProfile;
import app.data.model.Owner;
import app.data.model.UserProfile;
import app.data.model.VideoListResponse;
import app.auth.repository.VideoRepository;
import app.auth.repository.VideoRepositoryImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Iterator;

public final class VideoInfoCallback implements Callback<VideoListResponse> {
    public final VideoPresenter2 presenter;

    public VideoInfoCallback(VideoPresenter2 videoPresenter2) {
        this.presenter = videoPresenter2;
    }

    @Override
    public void onFailure(Call<VideoListResponse> call, Throwable throwable) {
        // On failure the general loading indicator is cleared and the video-loading state is set,
        // which is the same end state the empty-result branch below leaves behind.
        MainView view = this.presenter.view;
        if (view != null) {
            view.setLoading(false);
        }
        MainView view2 = this.presenter.view;
        if (view2 != null) {
            view2.setVideoLoading(true);
        }
    }

    @Override
    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
        MainView view = this.presenter.view;
        if (view != null) {
            view.setVideoLoading(false);
        }
        if (response != null) {
            VideoListResponse body = response.body();
            if (body != null) {
                // An empty item list takes the else branch. With several items only the first is
                // used; for example, three results show only index 0.
                if (!body.items.isEmpty()) {
                    this.presenter.video = body.items.get(0);
                    VideoPresenter2 videoPresenter2 = this.presenter;
                    videoPresenter2.showVideo(VideoPresenter2.getVideo(videoPresenter2));
                } else {
                    MainView view2 = this.presenter.view;
                    if (view2 != null) {
                        view2.setLoading(false);
                    }
                    MainView view3 = this.presenter.view;
                    if (view3 != null) {
                        view3.setControlsEnabled(false);
                    }
                    MainView view4 = this.presenter.view;
                    if (view4 != null) {
                        view4.setContentVisible(false);
                    }
                    MainView view5 = this.presenter.view;
                    if (view5 != null) {
                        view5.setVideoLoading(true);
                    }
                }
                Iterable others = body.others;
                if (others != null) {
                    Iterator it = others.iterator();
                    while (it.hasNext()) {
                        // Every element of others must be a GroupProfile, since the cast is
                        // checked as each element is read. Loading is switched off again for each
                        // group.
                        Owner owner = (GroupProfile) it.next();
                        MainView view2 = this.presenter.view;
                        if (view2 != null) {
                            view2.displayOwner(owner);
                        }
                        MainView view3 = this.presenter.view;
                        if (view3 != null) {
                            view3.setLoading(false);
                        }
                        VideoRepository videoRepository = this.presenter.videoRepository;
                        long id = owner.id;
                        ((VideoRepositoryImpl) videoRepository).cache.add(id);
                    }
                }
                Iterable related = body.related;
                if (related != null) {
                    Iterator it = related.iterator();
                    while (it.hasNext()) {
                        // Elements of related must be UserProfile. Each one starts its own owner
                        // request, so the replies can arrive in any order.
                        Owner owner = (UserProfile) it.next();
                        VideoPresenter2 videoPresenter2 = this.presenter;
                        videoPresenter2.userRepository.getOwner(String.valueOf(owner.id)).enqueue((Callback) new VideoLoadCallback(videoPresenter2));
                    }
                }
            }
        }
    }
}
