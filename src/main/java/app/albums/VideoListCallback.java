/*
 * Saves the token and user id from a token reply into the settings of the main-screen presenter's
 * store. It touches no view, so the reply changes only stored state.
 */
package app.albums;

import app.data.model.TokenResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the session a token reply gives the main screen. A failed request leaves it unchanged.
 */
public final class VideoListCallback implements Callback<TokenResponse> {
    public final VideoListPresenter presenter;

    public VideoListCallback(VideoListPresenter videoListPresenter) {
        this.presenter = videoListPresenter;
    }

    @Override
    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
        TokenResponse body = response.body();
        // A body without a token, or an error reply, leaves both stored values untouched.
        if (body != null && body.accessToken != null) {
            this.presenter.repository.settings.setToken(body.accessToken);
            // Stored as text, so user id 42 becomes "42".
            this.presenter.repository.settings.setUserId(String.valueOf(body.userId));
        }
    }

    @Override
    public void onFailure(Call<TokenResponse> call, Throwable th) {
    }
}
