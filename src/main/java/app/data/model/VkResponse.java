/*
 * Generic over the payload, so one envelope serves each reply type, such as Likes for likeVideo.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The API's reply envelope; items is its "response" payload.
 */
public class VkResponse<T> {
    @SerializedName("response")
    public T items;
}
