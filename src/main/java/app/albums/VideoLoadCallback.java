/*
 * Handles the reply to an owner lookup started for a related profile of a video. It ends the
 * loading state, takes the first profile in the reply, shows it as an owner and records its id in
 * the video repository's cache.
 */
package app.albums;

import android.util.Log;

import app.data.model.VkResponse;
import app.data.model.Owner;
import app.data.model.UserProfile;
import app.auth.repository.VideoRepository;
import app.auth.repository.VideoRepositoryImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public final class VideoLoadCallback implements Callback {
    public final VideoPresenter2 presenter;

    public VideoLoadCallback(VideoPresenter2 videoPresenter2) {
        this.presenter = videoPresenter2;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // When there is no throwable, the text "null" is logged, because String.valueOf turns a
        // null reference into that word.
        Log.e("error", String.valueOf(th != null ? th.getMessage() : null));
        MainView view = this.presenter.view;
        if (view != null) {
            view.setLoading(false);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        MainView view = this.presenter.view;
        if (view != null) {
            view.setLoading(false);
        }
        if (response != null) {
            VkResponse body = (VkResponse) response.body();
            if (body != null) {
                List items = (List) body.items;
                // A null or empty item list, or a null first item, leaves the view with only the
                // loading state cleared.
                if (items != null && !items.isEmpty()) {
                    Owner owner = (UserProfile) items.get(0);
                    if (owner != null) {
                        MainView view2 = this.presenter.view;
                        if (view2 != null) {
                            view2.displayOwner(owner);
                        }
                        VideoRepository videoRepository = this.presenter.videoRepository;
                        long id = owner.id;
                        ((VideoRepositoryImpl) videoRepository).cache.add(id);
                    }
                }
            }
        }
    }
}
