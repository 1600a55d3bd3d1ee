/*
 * Declares the paged video list and the like action. The like action hands back a Retrofit Call,
 * so the caller decides when and how it runs, and the captcha pair is passed along as given.
 */
package app.auth.repository;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.data.model.Likes;
import app.data.model.Video;
import app.data.model.VkResponse;

import retrofit2.Call;

/**
 * The user's video list and the actions on one video.
 */
public interface VideoRepository {
    LiveData<PagedList<Video>> getVideos();

    Call<VkResponse<Likes>> likeVideo(String ownerId, String videoId, String captchaSid, String captchaKey);
}
