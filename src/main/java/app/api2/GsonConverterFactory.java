/*
 * Plugs a Gson instance into Retrofit. For each request or response type it fetches the matching
 * TypeAdapter and wraps it in a converter that writes JSON into a request body or reads JSON from
 * a response body. The same Gson instance serves both directions.
 */
package app.api2;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Each converter factory below looks up an adapter for the exact requested type; the annotations
 * and owner passed in are ignored.
 */
public final class GsonConverterFactory extends Converter.Factory {
    public final Gson a;

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit owner) {
        // TypeToken.get keeps generic arguments, so List<Video> gets a list adapter rather than a
        // raw one.
        TypeAdapter adapter = a.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonRequestBodyConverter<>(a, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit owner) {
        TypeAdapter adapter = a.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonResponseBodyConverter<>(a, adapter);
    }

    public GsonConverterFactory(Gson mapper) {
        a = mapper;
    }
}
