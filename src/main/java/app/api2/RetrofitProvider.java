/*
 * Builds the single Retrofit instance on the API base URL, using the shared OkHttp client, a
 * converter built on the shared Gson and the Result call adapter factory.
 */
package app.api2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider extends Lambda implements Function0 {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    @Override
    public Object invoke() {

        // Reading the okHttp delegate and getGson here forces both to be built if they are not
        // already.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(app.api.VideoApi.BASE_URL)
                .client((OkHttpClient) ApiModule.okHttp$delegate.getValue())
                .addConverterFactory(new GsonConverterFactory(ApiModule.getGson()))
                .addCallAdapterFactory(new ResultCallAdapterFactory());
        Retrofit retrofit;
        retrofit = retrofitBuilder.build();


        return retrofit;

    }

    public RetrofitProvider() {
        super(0);
    }
}
