/*
 * Builds a CatalogEntry from a JSON object with readItem, then decides its MediaType and adds the
 * access key and platform.
 */
package com.pelsanex.data.api2.adapter;

import app.data.model.CatalogEntry;
import app.data.model.MediaType;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads one item of a catalog section: a video or an album object with its "type".
 */
public final class BlockDeserializer implements JsonDeserializer<CatalogEntry> {

    @Override
    public CatalogEntry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject o = json.getAsJsonObject();
        CatalogEntry entry = new CatalogEntry();
        VideoDeserializer.readItem(o, entry);
        // Only the exact string "album" gives ALBUM; a missing type or any other value, such as
        // "video", gives VIDEO.
        entry.type = "album".equals(VideoDeserializer.getString(o, "type")) ? MediaType.ALBUM : MediaType.VIDEO;
        if (entry.type == MediaType.ALBUM) {
            // Albums take updated_time in place of readItem's date, while videos keep date.
            entry.date = VideoDeserializer.getLong(o, "updated_time");
        }
        entry.accessKey = VideoDeserializer.getString(o, "access_key");
        entry.platform = VideoDeserializer.getString(o, "platform");
        return entry;
    }
}
