/*
 * Retrofit adapter factory that handles only methods returning LiveData<Result<T>>, where T
 * becomes the body type. Other raw return types are declined so Retrofit can try other factories,
 * while LiveData of anything but a parameterized Result fails method setup with an exception.
 */
package app.api2;

import androidx.lifecycle.LiveData;

import app.media.Result;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class ResultCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type.
        if ((getRawType(returnType) != LiveData.class)) {
            return null;
        } else {
            // For LiveData<Result<Video>>, observableType is Result<Video>.
            Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
            boolean notResource = (getRawType(observableType) != Result.class);
            if (notResource) {
                throw (new IllegalArgumentException("type must be a resource"));
            } else if (!(observableType instanceof ParameterizedType)) {
                throw (new IllegalArgumentException("resource must be parameterized"));
            } else {
                ParameterizedType parameterizedType = (ParameterizedType) observableType;
                int index = 0;

                // Continuing that example, the body type is Video, which the Gson converter then
                // deserializes.
                Type bodyType = getParameterUpperBound(index, parameterizedType);
                return new ResultCallAdapter<>(bodyType);
            }
        }
    }

}
