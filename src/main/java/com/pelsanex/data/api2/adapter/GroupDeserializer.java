/*
 * Copies id, name, screen_name and photo_100 from a JSON object into a GroupProfile, using
 * VideoDeserializer's readers.
 */
package com.pelsanex.data.api2.adapter;

import app.data.model.GroupProfile;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads an API group object.
 */
public final class GroupDeserializer implements JsonDeserializer<GroupProfile> {

    @Override
    public GroupProfile deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The element must be a JSON object; otherwise getAsJsonObject throws
        // IllegalStateException.
        JsonObject o = json.getAsJsonObject();
        GroupProfile group = new GroupProfile();
        // Missing keys do not fail: id becomes 0 and the strings become null.
        group.id = VideoDeserializer.getInt(o, "id");
        group.name = VideoDeserializer.getString(o, "name");
        group.screenName = VideoDeserializer.getString(o, "screen_name");
        group.photo100 = VideoDeserializer.getString(o, "photo_100");
        return group;
    }
}
