/*
 * Reacts to the reply of a video-removal request for VideoPresenter2. A successful reply needs
 * nothing more, while an error body goes to the presenter, which reads it for a captcha request.
 * Subclasses reuse this handling for other requests.
 */
package app.albums;

import app.data.model.VkResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

/**
 * Handles the result of deleting the current video from the user's videos. An error body is
 * checked for a captcha request.
 */
public class CaptchaCallback implements Callback<VkResponse<Integer>> {
    /**
     * The presenter that receives the error body; it is fixed for the callback's life.
     */
    public final VideoPresenter2 presenter;

    public CaptchaCallback(VideoPresenter2 videoPresenter2) {
        this.presenter = videoPresenter2;
    }

    @Override
    public void onFailure(Call<VkResponse<Integer>> call, Throwable th) {
    }

    @Override
    public void onResponse(Call<VkResponse<Integer>> call, Response<VkResponse<Integer>> response) {
        ResponseBody responseBody = response.errorBody();
        // Only an error body is acted on; a successful reply changes nothing here.
        if (responseBody != null) {
            try {
                this.presenter.handleCaptchaError(responseBody);
            } catch (IOException e) {
                // An unreadable body asks for no captcha.
            }
        }
    }
}
