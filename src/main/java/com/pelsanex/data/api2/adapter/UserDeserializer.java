/*
 * Copies id, screen_name and photo_100 from a JSON object into a UserProfile and builds its name
 * from two fields.
 */
package com.pelsanex.data.api2.adapter;

import app.data.model.UserProfile;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads an API user object; its name is the first and last name joined.
 */
public final class UserDeserializer implements JsonDeserializer<UserProfile> {

    @Override
    public UserProfile deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject o = json.getAsJsonObject();
        UserProfile user = new UserProfile();
        user.id = VideoDeserializer.getInt(o, "id");
        // A first name of "Ann" and a last name of "Lee" give "Ann Lee". A missing part is null
        // and appears as the text "null", as string concatenation writes it.
        user.name = VideoDeserializer.getString(o, "first_name") + " " + VideoDeserializer.getString(o, "last_name");
        user.screenName = VideoDeserializer.getString(o, "screen_name");
        user.photo100 = VideoDeserializer.getString(o, "photo_100");
        return user;
    }
}
