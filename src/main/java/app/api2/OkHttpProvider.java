/*
 * Creates the OkHttp client used by Retrofit, adding a logging interceptor followed by the
 * interceptor stored in ApiModule at the moment this runs.
 */
package app.api2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpProvider extends Lambda implements Function0 {
    public static final OkHttpProvider INSTANCE = new OkHttpProvider();

    @Override
    public Object invoke() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        OkHttpClient client;
        // Added first, so it sees each request before the custom interceptor does.
        builder.addInterceptor(new HttpLoggingInterceptor());

        Interceptor interceptor = ApiModule.interceptor;
        builder.addInterceptor(interceptor);

        client = builder.build();


        return client;

    }

    public OkHttpProvider() {
        super(0);
    }
}
