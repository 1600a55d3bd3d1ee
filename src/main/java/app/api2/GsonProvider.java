/*
 * Builds the application's Gson instance, registering a custom deserializer for each API model
 * type such as catalog responses, sections, blocks, videos, users, groups, captcha errors, albums
 * and video lists. ApiModule wraps it in a lazy delegate, so invoke runs once and the result is
 * shared by getGson and by the Retrofit converter. Each adapter replaces Gson's reflective
 * handling for exactly its registered class wherever that class is deserialized, including as a
 * nested field.
 */
package app.api2;

import com.pelsanex.data.api2.adapter.AlbumDeserializer;
import com.pelsanex.data.api2.adapter.BlockDeserializer;
import com.pelsanex.data.api2.adapter.CatalogDeserializer;
import com.pelsanex.data.api2.adapter.ErrorDeserializer;
import com.pelsanex.data.api2.adapter.GroupDeserializer;
import com.pelsanex.data.api2.adapter.SectionDeserializer;
import com.pelsanex.data.api2.adapter.UserDeserializer;
import com.pelsanex.data.api2.adapter.VideoDeserializer;
import com.pelsanex.data.api2.adapter.VideoListDeserializer;
import app.data.model.Album;
import app.data.model.CatalogEntry;
import app.data.model.CatalogResponse;
import app.data.model.CaptchaError;
import app.data.model.GroupProfile;
import app.data.model.Catalog;
import app.data.model.UserProfile;
import app.data.model.Video;
import app.data.model.VideoListResponse;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda implements Function0 {
    public static final GsonProvider INSTANCE = new GsonProvider();

    @Override
    public Object invoke() {

        return new GsonBuilder()
                .registerTypeAdapter(CatalogResponse.class, new CatalogDeserializer())
                .registerTypeAdapter(Catalog.class, new SectionDeserializer())
                .registerTypeAdapter(CatalogEntry.class, new BlockDeserializer())
                .registerTypeAdapter(Video.class, new VideoDeserializer())
                .registerTypeAdapter(UserProfile.class, new UserDeserializer())
                .registerTypeAdapter(GroupProfile.class, new GroupDeserializer())
                .registerTypeAdapter(CaptchaError.class, new ErrorDeserializer())
                .registerTypeAdapter(Album.class, new AlbumDeserializer())
                .registerTypeAdapter(VideoListResponse.class, new VideoListDeserializer())
                .create();

    }

    public GsonProvider() {
        // Arity 0, matching Function0.
        super(0);
    }
}
