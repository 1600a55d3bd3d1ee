/*
 * Lazily builds one shared network stack and assembles repositories from it. Calling getVkApi
 * first builds the API proxy, which forces the Retrofit instance, which in turn forces the OkHttp
 * client and the Gson instance; each is built once and then reused. The client reads the static
 * interceptor only while it is being built, so setInterceptor must run before the first API access
 * for the interceptor to take effect. The provide methods combine that API with the local data
 * source, the "user_settings" shared preferences and DAOs from AppDatabase.buildDatabase; all but
 * provideCacheRepository also overwrite the static LocalDataSource.preferences.
 */
package app.api2;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.VideoApi;
import app.data.db.AccountDao;
import com.pelsanex.data.db.AppDatabase;
import com.pelsanex.data.db.CatalogDao;
import app.data.db.CatalogItemDao;
import com.pelsanex.data.local.LocalDataSource;
import com.pelsanex.data.repository.AppRepository;
import com.pelsanex.data.repository.AppRepositoryImpl;
import com.pelsanex.data.repository.CacheRepository;
import com.pelsanex.data.repository.CacheRepositoryImpl;
import com.pelsanex.data.repository.FeedRepository;
import com.pelsanex.data.repository.FeedRepositoryImpl;
import com.pelsanex.data.repository.PreferenceStore;
import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.Interceptor;

public final class ApiModule {
    /**
     * Read once by OkHttpProvider when the client is first built; replacing it afterwards does not
     * change the already built client.
     */
    public static Interceptor interceptor;
    /**
     * Kotlin property references for the four lazy properties, in the order okHttp, retrofit,
     * vkApi, gson (indices 0 to 3).
     */
    public static final KProperty[] $$delegatedProperties;
    public static final Lazy okHttp$delegate;
    public static final Lazy retrofit$delegate;
    public static final Lazy vkApi$delegate;
    public static final Lazy gson$delegate;

    static {
        // References to the lazily created module properties
        KProperty[] properties = new KProperty[4];
        PropertyReference0Impl okHttpProperty = new PropertyReference0Impl(Reflection.getOrCreateKotlinPackage(ApiModule.class, "data_release"), "okHttp", "getOkHttp()Lokhttp3/OkHttpClient;");
        Reflection.property0(okHttpProperty);
        properties[0] = okHttpProperty;
        PropertyReference0Impl retrofitProperty = new PropertyReference0Impl(Reflection.getOrCreateKotlinPackage(ApiModule.class, "data_release"), "retrofit", "getRetrofit()Lretrofit2/Retrofit;");
        Reflection.property0(retrofitProperty);
        properties[1] = retrofitProperty;
        PropertyReference0Impl vkApiProperty = new PropertyReference0Impl(Reflection.getOrCreateKotlinPackage(ApiModule.class, "data_release"), "vkApi", "getVkApi()Lcom/pelsanex/data/api/VkApi;");
        Reflection.property0(vkApiProperty);
        properties[2] = vkApiProperty;
        PropertyReference0Impl gsonProperty = new PropertyReference0Impl(Reflection.getOrCreateKotlinPackage(ApiModule.class, "data_release"), "gson", "getGson()Lcom/google/gson/Gson;");
        Reflection.property0(gsonProperty);
        properties[3] = gsonProperty;
        $$delegatedProperties = properties;
        // Kotlin's lazy with a single initializer is synchronized, so each provider's invoke runs
        // at most once even if several threads ask at the same time; nothing is built until the
        // first getValue.
        okHttp$delegate = LazyKt.lazy(OkHttpProvider.INSTANCE);
        retrofit$delegate = LazyKt.lazy(RetrofitProvider.INSTANCE);
        vkApi$delegate = LazyKt.lazy(VkApiProvider.INSTANCE);
        gson$delegate = LazyKt.lazy(GsonProvider.INSTANCE);
    }

    public static final AppRepository provideAppRepository(Context context) {
        VideoApi api = getVkApi();
        LocalDataSource localDataSource = LocalDataSource.INSTANCE;
        // The static preferences field is set before the data source is handed to the repository;
        // every provide method that uses the data source writes the same "user_settings" file
        // here.
        SharedPreferences sharedPref = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
        LocalDataSource.preferences = sharedPref;
        // Each DAO is taken from the result of its own buildDatabase call rather than from one
        // reused database reference.
        AppDatabase database = AppDatabase.buildDatabase(context);
        CatalogDao catalogDao = database.getCatalogDao();
        database = AppDatabase.buildDatabase(context);
        AccountDao accountDao = database.getAccountDao();
        database = AppDatabase.buildDatabase(context);
        CatalogItemDao catalogItemDao = database.getCatalogItemDao();
        return new AppRepositoryImpl(api, localDataSource, catalogDao, accountDao, catalogItemDao);

    }

    /**
     * Does not touch the shared preferences; it only needs the API, the catalog DAO and the video
     * DAO.
     */
    public static final CacheRepository provideCacheRepository(Context context) {
        CacheRepository repository;
        VideoApi api = getVkApi();
        AppDatabase database = AppDatabase.buildDatabase(context);
        CatalogDao catalogDao = database.getCatalogDao();
        database = AppDatabase.buildDatabase(context);
        repository = new CacheRepositoryImpl(api, catalogDao, database.getVideoDao());

        return repository;
    }

    /**
     * Wires the preferences-backed data source and the API into a PreferenceStore; preferences are
     * set first so the store sees them at construction.
     */
    public static final PreferenceStore provideUserRepository(Context context) {
        LocalDataSource localDataSource = LocalDataSource.INSTANCE;
        SharedPreferences sharedPref = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
        LocalDataSource.preferences = sharedPref;
        VideoApi api = getVkApi();
        PreferenceStore store;
        store = new PreferenceStore(localDataSource, api);
        return store;
    }

    /**
     * Gets the catalog item DAO and the catalog DAO from two separate buildDatabase calls.
     */
    public static final FeedRepository provideFeedRepository(Context context) {
        FeedRepository repository;
        VideoApi api = getVkApi();
        LocalDataSource localDataSource = LocalDataSource.INSTANCE;
        SharedPreferences sharedPref = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
        LocalDataSource.preferences = sharedPref;
        AppDatabase database = AppDatabase.buildDatabase(context);
        CatalogItemDao catalogItemDao = database.getCatalogItemDao();
        AppDatabase otherDatabase = AppDatabase.buildDatabase(context);
        repository = new FeedRepositoryImpl(api, localDataSource, catalogItemDao, otherDatabase.getCatalogDao());

        return repository;
    }

    /**
     * The first call builds the whole chain: API proxy, then Retrofit, then the OkHttp client and
     * Gson.
     */
    public static final VideoApi getVkApi() {
        return (VideoApi) vkApi$delegate.getValue();
    }

    /**
     * Returns the same Gson instance that Retrofit's converter uses.
     */
    public static final Gson getGson() {
        return (Gson) gson$delegate.getValue();
    }

    public static final void setInterceptor(Interceptor interceptor) {
        ApiModule.interceptor = interceptor;
    }
}
