package com.pelsanex.vkvideodownloader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.api2.ApiModule;
import app.network.auth.AuthHeaderInterceptor;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/**
 * Base of the tests that run the app against the API stand-in: one fresh server per test class,
 * the app's API setting pointed at it, and the host's part of Android that Robolectric leaves out.
 */
public abstract class ServerSupport {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // The API's host is read once per class loader: a host set by an earlier class keeps its port.
        String host = System.getProperty("app.api.host");
        server = ApiServer.start(host != null ? java.net.URI.create(host).getPort() : 0);
        System.setProperty("app.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Android creates the providers the manifest declares; Picasso's takes its context there. */
    @Before
    public void createProviders() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /**
     * Stores a session where the app reads it, and where the shared client's interceptor (made
     * with an earlier test's application) does.
     */
    protected static void signIn(String token, String userId) {
        store(RuntimeEnvironment.getApplication(), token, userId);
        for (Interceptor interceptor : ((OkHttpClient) ApiModule.okHttp$delegate.getValue()).interceptors()) {
            if (interceptor instanceof AuthHeaderInterceptor) {
                store(((AuthHeaderInterceptor) interceptor).context, token, userId);
            }
        }
    }

    private static void store(Context context, String token, String userId) {
        context.getSharedPreferences("user_settings", Context.MODE_PRIVATE).edit()
                .putString("access_token", token).putString("user_id", userId).putString("video_save_path", "/sdcard/Movies").commit();
    }

    /** Runs the main looper until the condition holds; the API answers on OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
