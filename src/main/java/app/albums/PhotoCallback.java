/*
 * Updates and redraws the video's likes when a like request answers. A successful body marks the
 * user's like and copies the new count onto the Likes of the presenter's video. An error body goes
 * to the presenter's captcha check. In every case the view is redrawn from whatever Likes the
 * video then holds.
 */
package app.albums;

import app.data.model.Likes;
import app.data.model.VkResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

/**
 * Handles the result of liking the current video.
 */
public final class PhotoCallback implements Callback<VkResponse<Likes>> {
    public final VideoPresenter2 presenter;

    public PhotoCallback(VideoPresenter2 videoPresenter2) {
        this.presenter = videoPresenter2;
    }

    @Override
    public void onFailure(Call<VkResponse<Likes>> call, Throwable th) {
        // The stored likes are shown again unchanged.
        showLikes();
    }

    @Override
    public void onResponse(Call<VkResponse<Likes>> call, Response<VkResponse<Likes>> response) {
        // A body means the like was set; it carries the new count.
        VkResponse<Likes> body = response.body();
        if (body != null) {
            Likes likes = VideoPresenter2.getVideo(this.presenter).likes;
            if (likes != null) {
                // Set even when the reply has no count: a body with null items keeps the old
                // number.
                likes.userLikes = true;
                if (body.items != null) {
                    likes.likes = body.items.likes;
                }
            }
        }
        ResponseBody responseBody = response.errorBody();
        // Retrofit fills only one of body and errorBody, so at most one of the two branches runs.
        if (responseBody != null) {
            try {
                this.presenter.handleCaptchaError(responseBody);
            } catch (IOException e) {
                // An unreadable body asks for no captcha; the likes are still redrawn below.
            }
        }
        showLikes();
    }

    private void showLikes() {
        Likes likes = VideoPresenter2.getVideo(this.presenter).likes;
        MainView view = this.presenter.view;
        // With no likes on the video, or no view, nothing is drawn.
        if (likes != null && view != null) {
            view.showLikes(likes);
        }
    }
}
