package app.api2;

import com.pelsanex.data.api2.adapter.BlockDeserializer;
import com.pelsanex.data.api2.adapter.CatalogDeserializer;
import com.pelsanex.data.api2.adapter.ErrorDeserializer;
import com.pelsanex.data.api2.adapter.GroupDeserializer;
import com.pelsanex.data.api2.adapter.SectionDeserializer;
import com.pelsanex.data.api2.adapter.UserDeserializer;
import com.pelsanex.data.api2.adapter.VideoDeserializer;
import com.pelsanex.data.model.BlockResponse;
import com.pelsanex.data.model.CatalogResponse;
import com.pelsanex.data.model.ErrorResponse;
import com.pelsanex.data.model.GroupResponse;
import com.pelsanex.data.model.SectionResponse;
import com.pelsanex.data.model.UserResponse;
import com.pelsanex.data.model.VideoResponse;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the Gson used by the Retrofit converter. Each listed response model is parsed by its own
 * deserializer instead of by field reflection.
 */
public final class GsonProvider extends Lambda implements Function0 {
    public static final GsonProvider INSTANCE = new GsonProvider();

    @Override
    public Object invoke() {

        // These registrations match the exact class only, so a subclass of a listed response type
        // is not routed to these deserializers.
        return new GsonBuilder()
                .registerTypeAdapter(CatalogResponse.class, new CatalogDeserializer())
                .registerTypeAdapter(SectionResponse.class, new SectionDeserializer())
                .registerTypeAdapter(BlockResponse.class, new BlockDeserializer())
                .registerTypeAdapter(VideoResponse.class, new VideoDeserializer())
                .registerTypeAdapter(UserResponse.class, new UserDeserializer())
                .registerTypeAdapter(GroupResponse.class, new GroupDeserializer())
                .registerTypeAdapter(ErrorResponse.class, new ErrorDeserializer())
                .create();

    }

    public GsonProvider() {
        // Arity 0 matches Function0, so kotlin.Lazy can call invoke() with no arguments.
        super(0);
    }
}
