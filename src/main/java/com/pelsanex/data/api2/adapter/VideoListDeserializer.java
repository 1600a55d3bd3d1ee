/*
 * Unwraps a video list reply into a VideoListResponse: the total count, each item read as a Video,
 * and the optional groups and profiles read as GroupProfile and UserProfile. Each is read through
 * the Gson context, so the registered adapters do the parsing.
 */
package com.pelsanex.data.api2.adapter;

import app.data.model.GroupProfile;
import app.data.model.UserProfile;
import app.data.model.Video;
import app.data.model.VideoListResponse;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads a video list reply {"response": {"count", "items", "profiles", "groups"}}.
 */
public final class VideoListDeserializer implements JsonDeserializer<VideoListResponse> {

    @Override
    public VideoListResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject o = json.getAsJsonObject().getAsJsonObject("response");
        VideoListResponse list = new VideoListResponse();
        list.count = VideoDeserializer.getInt(o, "count");
        // items is required; the groups and profiles below are optional and leave their lists as
        // created when absent.
        for (JsonElement e : o.getAsJsonArray("items")) {
            list.items.add((Video) context.deserialize(e, Video.class));
        }
        if (o.has("groups")) {
            for (JsonElement e : o.getAsJsonArray("groups")) {
                // Groups go to others and user profiles go to related.
                list.others.add((GroupProfile) context.deserialize(e, GroupProfile.class));
            }
        }
        if (o.has("profiles")) {
            for (JsonElement e : o.getAsJsonArray("profiles")) {
                list.related.add((UserProfile) context.deserialize(e, UserProfile.class));
            }
        }
        return list;
    }
}
