package app.auth.repository;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.api.VideoApi;
import app.data.model.Likes;
import app.data.model.Video;
import app.data.model.VideoListResponse;
import app.data.model.VkResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;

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
        return new LivePagedListBuilder<>(new OffsetDataSourceFactory<>(this), 20).build();
    }

    @Override
    public Call<VkResponse<Likes>> likeVideo(String ownerId, String videoId, String captchaSid, String captchaKey) {
        return this.api.addLike("video", ownerId, videoId, captchaSid, captchaKey);
    }

    @Override
    public List<Video> load(int offset, int count) throws IOException {
        VideoListResponse body = this.api.fetchFaveVideos(offset, count).execute().body();
        return body != null ? body.items : Collections.<Video>emptyList();
    }
}
