/*
 * Declares the Retrofit GET endpoints for video, album, like, favourites, user and token requests,
 * each returning an unexecuted Call. Relative paths such as video.get resolve against the base URL
 * the Retrofit instance is built with. requestToken instead takes its full address through @Url,
 * e.g. TOKEN_URL. Both host constants come from one system property that is read when the
 * interface is initialised, so setting the property later changes nothing.
 */
package app.api;

import app.data.model.Album;
import app.data.model.AlbumItem;
import app.data.model.CatalogResponse;
import app.data.model.Likes;
import app.data.model.TokenResponse;
import app.data.model.UserProfile;
import app.data.model.VideoListResponse;
import app.data.model.VkResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.List;

public
interface VideoApi {
    String BASE_URL = System.getProperty("app.api.host", "https://api.vk.com") + "/method/"; // app.api.host: one host for both, e.g. a local stand-in
    /**
     * When the property holds a host H, BASE_URL becomes H/method/ and this becomes H/token; when
     * it is unset, the two default hosts differ.
     */
    String TOKEN_URL = System.getProperty("app.api.host", "https://oauth.vk.com") + "/token";
    
    /**
     * The url argument replaces the base URL entirely; captcha_sid and captcha_key are dropped
     * when null, whereas 2fa_supported is an int and always goes out.
     */
    @GET
    Call<TokenResponse> requestToken(
        @Url String url,
        @Query("client_id") String clientId,
        @Query("client_secret") String clientSecret,
        @Query("username") String username,
        @Query("password") String password,
        @Query("scope") String scope,
        @Query("grant_type") String grantType,
        @Query("code") String code,
        @Query("captcha_sid") String captchaSid,
        @Query("captcha_key") String captchaKey,
        @Query("2fa_supported") int twoFactorSupported
    );
    
    /**
     * count and offset are primitives and always sent, extended is written as true or false, and a
     * null owner_id, videos or album_id is omitted.
     */
    @GET("video.get")
    Call<VideoListResponse> getVideos(
        @Query("owner_id") String ownerId,
        @Query("videos") String videos,
        @Query("album_id") String albumId,
        @Query("count") int count,
        @Query("offset") long offset,
        @Query("extended") boolean extended
    );
    
    @GET("video.getCatalog")
    Call<CatalogResponse> getCatalog(
        @Query("count") int count,
        @Query("items_count") int itemsCount,
        @Query("from") String from,
        @Query("filters") String filters
    );
    
    /**
     * Every filter here is boxed, so a caller passes null for any it does not want and that key is
     * left out of the query string.
     */
    @GET("video.search")
    Call<VideoListResponse> searchVideos(
        @Query("q") String query,
        @Query("sort") Integer sort,
        @Query("hd") Integer hd,
        @Query("adult") Integer adult,
        @Query("filters") String filters,
        @Query("search_own") Boolean searchOwn,
        @Query("offset") Long offset,
        @Query("longer") Long longer,
        @Query("shorter") Long shorter
    );
    
    /**
     * Retrofit turns the list into one user_ids pair per element rather than a single joined
     * value.
     */
    @GET("users.get")
    Call<VkResponse<List<UserProfile>>> getUsers(
        @Query("user_ids") List<String> userIds,
        @Query("fields") String fields
    );
    
    @GET("video.delete")
    Call<VkResponse<Integer>> deleteVideo(
        @Query("target_id") String targetId,
        @Query("owner_id") String ownerId,
        @Query("video_id") String videoId
    );
    
    /**
     * album_ids is likewise repeated once per list element, and a null list omits it.
     */
    @GET("video.addToAlbum")
    Call<VkResponse<Integer>> addVideoToAlbum(
        @Query("target_id") String targetId,
        @Query("album_id") String albumId,
        @Query("album_ids") List<Integer> albumIds,
        @Query("owner_id") String ownerId,
        @Query("video_id") String videoId
    );
    
    @GET("video.getAlbumById")
    Call<VkResponse<Album>> getAlbumById(
        @Query("owner_id") String ownerId,
        @Query("album_id") String albumId
    );
    
    @GET("video.getAlbums")
    Call<VkResponse<AlbumItem>> getAlbums(
        @Query("owner_id") String ownerId,
        @Query("offset") long offset,
        @Query("count") long count,
        @Query("extended") int extended,
        @Query("need_system") int needSystem
    );
    
    @GET("video.getAlbumsByVideo")
    Call<VkResponse<List<Integer>>> getAlbumsByVideo(
        @Query("target_id") String targetId,
        @Query("owner_id") String ownerId,
        @Query("video_id") String videoId,
        @Query("extended") int extended
    );
    
    /**
     * The captcha pair can be null and is only sent when given.
     */
    @GET("likes.add")
    Call<VkResponse<Likes>> addLike(
        @Query("type") String type,
        @Query("owner_id") String ownerId,
        @Query("item_id") String itemId,
        @Query("captcha_sid") String captchaSid,
        @Query("captcha_key") String captchaKey
    );
    
    /**
     * Takes the same parameters as addLike, so the same null rule for the captcha pair applies.
     */
    @GET("likes.delete")
    Call<VkResponse<Likes>> deleteLike(
        @Query("type") String type,
        @Query("owner_id") String ownerId,
        @Query("item_id") String itemId,
        @Query("captcha_sid") String captchaSid,
        @Query("captcha_key") String captchaKey
    );
    
    @GET("fave.getVideos")
    Call<VideoListResponse> fetchFaveVideos(
        @Query("offset") int offset,
        @Query("count") int count
    );
}
