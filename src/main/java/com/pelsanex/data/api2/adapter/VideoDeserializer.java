/*
 * Turns a JSON video object into a Video. readItem fills the members shared with albums and
 * catalog entries; the video then adds first-frame images, one VideoFile per known quality key,
 * the player link, flags, and optional likes and reposts. The package-private readers treat a
 * missing key and a JSON null alike: they return null for Integer and String and 0 for int and
 * long, so absent fields never throw. imageUrl picks from a size list by exact width. The album,
 * catalog, group and user deserializers reuse these readers.
 */
package com.pelsanex.data.api2.adapter;

import app.data.model.Likes;
import app.data.model.MediaItem;
import app.data.model.Reposts;
import app.data.model.Video;
import app.data.model.VideoFile;
import app.data.model.VideoFileType;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Reads an API video object. The static helpers are shared by the other deserializers here.
 */
public final class VideoDeserializer implements JsonDeserializer<Video> {

    @Override
    public Video deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject o = json.getAsJsonObject();
        Video video = new Video();
        readItem(o, video);
        video.addingDate = getLong(o, "adding_date");
        video.firstFrame130 = imageUrl(o, "first_frame", 130);
        video.firstFrame160 = imageUrl(o, "first_frame", 160);
        video.firstFrame320 = imageUrl(o, "first_frame", 320);
        video.firstFrame800 = imageUrl(o, "first_frame", 800);
        // Files are listed in VideoFileType order, lowest quality first.
        JsonObject files = o.has("files") ? o.getAsJsonObject("files") : new JsonObject();
        for (VideoFileType type : VideoFileType.values()) {
            // The key is the enum constant's name in lower case; Locale.ROOT keeps that mapping
            // independent of the device language.
            String url = getString(files, type.name().toLowerCase(Locale.ROOT));
            if (url != null) {
                video.files.add(new VideoFile(type, url));
            }
        }
        video.player = getString(o, "player");
        // Missing flags read as 0 and so become false.
        video.canComment = getInt(o, "can_comment") != 0;
        video.canRepost = getInt(o, "can_repost") != 0;
        video.repeat = getInt(o, "repeat") != 0;
        // Without a likes object, video.likes is not assigned here; the same holds for reposts
        // below.
        if (o.has("likes")) {
            JsonObject l = o.getAsJsonObject("likes");
            video.likes = new Likes();
            video.likes.likes = getInt(l, "count");
            video.likes.userLikes = getInt(l, "user_likes") != 0;
        }
        if (o.has("reposts")) {
            JsonObject r = o.getAsJsonObject("reposts");
            video.reposts = new Reposts();
            video.reposts.count = getInt(r, "count");
            video.reposts.userReposted = getInt(r, "user_reposted") != 0;
        }
        return video;
    }

    /** Reads the members that videos, albums and catalog entries share. */
    static void readItem(JsonObject o, MediaItem item) {
        item.id = getInt(o, "id");
        item.ownerId = getInt(o, "owner_id");
        item.title = getString(o, "title");
        // duration, width, height and views use nullable readers, so an absent value stays
        // distinct from 0, unlike id or comments.
        item.duration = getInteger(o, "duration");
        item.width = getInteger(o, "width");
        item.height = getInteger(o, "height");
        item.description = getString(o, "description");
        item.date = getLong(o, "date");
        item.comments = getInt(o, "comments");
        item.views = getInteger(o, "views");
        item.photo130 = imageUrl(o, "image", 130);
        item.photo320 = imageUrl(o, "image", 320);
        item.photo640 = imageUrl(o, "image", 640);
        item.photo800 = imageUrl(o, "image", 800);
        item.canAdd = getInt(o, "can_add") != 0;
    }

    /** The url of the entry of width {@code width} in the size list {@code key}, or null. */
    static String imageUrl(JsonObject o, String key, int width) {
        if (!o.has(key)) {
            return null;
        }
        // Returns the first entry whose width equals the request exactly. For a list with widths
        // 130 and 320, asking for 640 gives null, with no fallback to a nearby size.
        for (JsonElement e : o.getAsJsonArray(key)) {
            JsonObject image = e.getAsJsonObject();
            if (getInt(image, "width") == width) {
                return getString(image, "url");
            }
        }
        return null;
    }

    static String getString(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A number comes back as its text, while an object or an array makes getAsString throw.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Integer getInteger(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    static int getInt(JsonObject o, String key) {
        Integer value = getInteger(o, key);
        return value == null ? 0 : value;
    }

    static long getLong(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0L : e.getAsLong();
    }
}
