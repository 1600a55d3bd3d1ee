/*
 * Turns an outgoing value into a JSON request body for Retrofit. The adapter writes through a
 * JsonWriter made by the Gson instance, so that instance's writer settings apply, into an
 * OutputStreamWriter over an okio Buffer. The bytes are then copied into a body labelled as UTF-8
 * JSON.
 */
package app.api2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;

import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Serializes a value of T with the adapter into an in-memory buffer and wraps the result in a
 * request body.
 */
public final class GsonRequestBodyConverter<T> implements Converter {
    /**
     * The declared charset matches the encoder charset b, so the bytes agree with the label.
     */
    public static final okhttp3.MediaType MEDIA_TYPE = okhttp3.MediaType.get("application/json; charset=UTF-8");
    public static final Charset b = Charset.forName("UTF-8");
    public final Gson c;
    public final TypeAdapter<T> d;

    @Override
    public Object convert(Object value) throws java.io.IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), b);
        JsonWriter jsonWriter = c.newJsonWriter(writer);
        // Retrofit picks this converter by parameter type, so the value matches the type the
        // adapter was built for.
        d.write(jsonWriter, (T) value);
        // Closed before the buffer is read; reading first could miss output still held by the
        // writers.
        jsonWriter.close();
        // readByteString drains the buffer, so the body holds its own copy of the bytes.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }

    public GsonRequestBodyConverter(Gson mapper, TypeAdapter<T> adapter) {
        c = mapper;
        this.d = adapter;
    }
}
