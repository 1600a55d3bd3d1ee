/*
 * Turns a Retrofit response body into one value. It reads through the Gson instance's JsonReader,
 * so that instance's reader settings apply, and through the adapter, and the body is closed
 * whether the read succeeds or throws.
 */
package app.api2;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.Reader;

/**
 * Reads a whole response body as one T and requires the JSON to end right after that value.
 */
public final class GsonResponseBodyConverter<T> implements Converter {
    public final Gson a;
    public final TypeAdapter<T> b;

    @Override
    public Object convert(Object value) throws java.io.IOException {
        ResponseBody body = (ResponseBody) value;
        Reader reader = body.charStream();
        // The body builds the reader once and keeps it, so later reads reuse
        // it.
        com.google.gson.stream.JsonReader jsonReader = a.newJsonReader(reader);
        Object result;
        try {
            // A malformed document throws from here, and the finally block still closes the body.
            result = b.read(jsonReader);
            // Trailing content after the first value makes the read fail rather than being
            // dropped.
            if (jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            body.close();
        }
        // The value is returned only after both the end check and the close have run.
        return result;
    }

    public GsonResponseBodyConverter(Gson mapper, TypeAdapter<T> adapter) {
        this.a = mapper;
        this.b = adapter;
    }
}
