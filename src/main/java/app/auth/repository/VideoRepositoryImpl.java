/*
 * Serves as both the repository and the PageLoader its own paging source calls. getVideos builds
 * 20-item pages whose source fetches through load, and load runs the favourite-videos request
 * synchronously. A reply without a body becomes an IOException that carries the HTTP code, which
 * OffsetDataSource turns into an empty page. Likes go straight to the API as a Retrofit Call, with
 * the item type fixed to video.
 */
package app.auth.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.api.VideoApi;
import app.data.model.Likes;
import app.data.model.Video;
import app.data.model.VideoListResponse;
import app.data.model.VkResponse;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves the favourite videos page by page and keeps the ids of the owners already shown.
 */
public final class VideoRepositoryImpl implements VideoRepository, PageLoader<Video> {
    public final VideoApi api;
    public final HashSet<Long> cache = new HashSet<>();

    public VideoRepositoryImpl(VideoApi api) {
        this.api = api;
    }

    @Override
    public LiveData<PagedList<Video>> getVideos() {
        // A first page that could not be had comes out as null, which the view shows as an error.
        return Transformations.map(new LivePagedListBuilder<>(new OffsetDataSourceFactory<>(this), 20).build(),
                videos -> ((OffsetDataSource<?>) videos.getDataSource()).failed ? null : videos);
    }

    @Override
    public Call<VkResponse<Likes>> likeVideo(String ownerId, String videoId, String captchaSid, String captchaKey) {
        // The first argument names the kind of item being liked; ownerId and videoId pick the
        // video.
        return this.api.addLike("video", ownerId, videoId, captchaSid, captchaKey);
    }

    @Override
    public List<Video> load(int offset, int count) throws IOException {
        // execute() runs the request on the calling thread and blocks until the reply arrives.
        Response<VideoListResponse> response = this.api.fetchFaveVideos(offset, count).execute();
        // Retrofit leaves the body null for a non-2xx reply, so failed status codes end up here as
        // well.
        if (response.body() == null) {
            throw new IOException("fave.getVideos answered " + response.code());
        }
        // items may be empty, and OffsetDataSource reads that as the end of the list.
        return response.body().items;
    }
}
