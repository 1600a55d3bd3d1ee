/*
 * Creates the VideoApi proxy from the shared Retrofit instance; ApiModule calls it once through
 * its lazy delegate.
 */
package app.api2;

import app.api.VideoApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;

public final class VkApiProvider extends Lambda implements Function0 {
    public static final VkApiProvider INSTANCE = new VkApiProvider();

    @Override
    public Object invoke() {

        // Forces the Retrofit instance to be built if it does not exist yet.
        VideoApi vkApi = ((Retrofit) ApiModule.retrofit$delegate.getValue()).create(VideoApi.class);


        return vkApi;

    }

    public VkApiProvider() {
        super(0);
    }
}
