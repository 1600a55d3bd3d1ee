/*
 * Gson handles both JSON columns. Each gets its element type from an anonymous TypeToken subclass,
 * because a plain List class carries no element type at runtime.
 */
package app.data.db;

import android.text.TextUtils;

import app.data.model.CatalogEntry;
import app.data.model.VideoFile;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Turns the list columns into TEXT and back: catalogs.items and videos.files as JSON, and
 * videos.userIds as the ids joined with commas, so that a video kept for one user holds exactly
 * that id and getUserVideos' "userIds LIKE ?" finds it.
 */
public final class CatalogItemsConverter {
    public final Gson gson = new Gson();

    public List<CatalogEntry> fromJson(String json) {
        return gson.fromJson(json, new TypeToken<List<CatalogEntry>>() {}.getType());
    }

    public List<VideoFile> toFiles(String json) {
        return gson.fromJson(json, new TypeToken<List<VideoFile>>() {}.getType());
    }

    public List<String> toStringList(String value) {
        // An empty column gives an empty list rather than one blank id, and "5,7" gives ["5","7"].
        // Wrapping the result in a new ArrayList lets callers add to it, which the fixed-size
        // Arrays.asList view would not allow.
        return value.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split(",")));
    }

    public String fromStringList(List<String> list) {
        return TextUtils.join(",", list);
    }
}
