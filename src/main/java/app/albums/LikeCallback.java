/*
 * Handles the reply to removing a like from the presenter's current video. Success clears the
 * video's own liked flag and redraws its likes. A failed call redraws the likes unchanged. An
 * error body is first checked for a captcha request, and then the likes are redrawn. Nothing is
 * drawn when the video has no likes object or no view is attached.
 */
package app.albums;

import app.data.model.VkResponse;
import app.data.model.Likes;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public final class LikeCallback implements Callback<VkResponse<Likes>> {
    public final VideoPresenter2 presenter;

    public LikeCallback(VideoPresenter2 videoPresenter2) {
        this.presenter = videoPresenter2;
    }

    @Override
    public void onFailure(Call<VkResponse<Likes>> call, Throwable th) {
        Likes likes = VideoPresenter2.getVideo(this.presenter).likes;
        if (likes != null) {
            MainView view = this.presenter.view;
            if (view != null) {
                view.showLikes(likes);
            }
        }
    }

    @Override
    public void onResponse(Call<VkResponse<Likes>> call, Response<VkResponse<Likes>> response) {
        // Only a present body marks the like as removed. The flag is cleared before drawing so the
        // view gets the updated state.
        if (response != null && response.body() != null) {
            Likes likes = VideoPresenter2.getVideo(this.presenter).likes;
            if (likes != null) {
                likes.userLikes = false;
            }
            Likes likes2 = VideoPresenter2.getVideo(this.presenter).likes;
            if (likes2 != null) {
                MainView view = this.presenter.view;
                if (view != null) {
                    view.showLikes(likes2);
                }
            }
        }
        if (response != null) {
            // Retrofit fills the error body only for unsuccessful HTTP replies, so this branch
            // covers those replies.
            ResponseBody responseBody = response.errorBody();
            if (responseBody != null) {
                VideoPresenter2 videoPresenter2 = this.presenter;
                try {
                    videoPresenter2.handleCaptchaError(responseBody);
                } catch (IOException e) {
                    // An unreadable body asks for no captcha; the likes are still redrawn below.
                }
                Likes likes = VideoPresenter2.getVideo(this.presenter).likes;
                if (likes != null) {
                    MainView view = this.presenter.view;
                    if (view != null) {
                        view.showLikes(likes);
                    }
                }
            }
        }
    }
}
