/*
 * Passes the album ids in the reply to the presenter's current view, which ticks them. A failure
 * leaves the ticks as they are.
 */
package app.albums;

import app.data.model.VkResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Ticks the albums that already hold the current video.
 */
public final class FriendsListCallback implements Callback<VkResponse<List<Integer>>> {
    public final VideoPresenter2 presenter;

    public FriendsListCallback(VideoPresenter2 videoPresenter2) {
        this.presenter = videoPresenter2;
    }

    @Override
    public void onFailure(Call<VkResponse<List<Integer>>> call, Throwable th) {
    }

    @Override
    public void onResponse(Call<VkResponse<List<Integer>>> call, Response<VkResponse<List<Integer>>> response) {
        VkResponse<List<Integer>> body = response.body();
        // A reply with no body or no items ticks nothing.
        if (body != null && body.items != null) {
            // The view is read when the reply arrives, so a view cleared since the request gets
            // nothing.
            MainView view = this.presenter.view;
            if (view != null) {
                view.showVideoAlbums(body.items);
            }
        }
    }
}
