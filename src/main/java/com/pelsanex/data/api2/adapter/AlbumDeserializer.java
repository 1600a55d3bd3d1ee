/*
 * Builds an Album from a JSON object. It takes the shared media fields through
 * VideoDeserializer.readItem and then adds the count.
 */
package com.pelsanex.data.api2.adapter;

import app.data.model.Album;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads an API album object; its date is "updated_time".
 */
public final class AlbumDeserializer implements JsonDeserializer<Album> {

    @Override
    public Album deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject o = json.getAsJsonObject();
        Album album = new Album();
        VideoDeserializer.readItem(o, album);
        album.count = VideoDeserializer.getInt(o, "count");
        // readItem has already set date from "date"; this overwrites it, and gives 0 when
        // "updated_time" is absent.
        album.date = VideoDeserializer.getLong(o, "updated_time");
        return album;
    }
}
