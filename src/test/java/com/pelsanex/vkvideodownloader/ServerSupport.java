package com.pelsanex.vkvideodownloader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.api2.ApiModule;
import app.data.model.Video;
import app.network.auth.AuthHeaderInterceptor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
        // Reusing the port an earlier class used keeps the host the app has already read pointing
        // at a live server.
        server = ApiServer.start(host != null ? java.net.URI.create(host).getPort() : 0);
        // Set after start, so the property holds the running server's actual URL.
        System.setProperty("app.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Android creates the providers the manifest declares; Picasso's takes its context there.
     * On a device one application lives per process; here each test has its own, while the
     * process-wide HTTP client keeps the interceptor of the first. That interceptor is pointed
     * at this test's application, as it would be on a device.
     */
    @Before
    public void createProviders() throws ReflectiveOperationException {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Only the application interceptors are searched, which is where AuthHeaderInterceptor
        // sits.
        for (Interceptor interceptor : ((OkHttpClient) ApiModule.okHttp$delegate.getValue()).interceptors()) {
            if (interceptor instanceof AuthHeaderInterceptor) {
                // getField finds only public fields, so this depends on context staying public.
                Field context = AuthHeaderInterceptor.class.getField("context");
                context.setAccessible(true);
                context.set(interceptor, RuntimeEnvironment.getApplication());
            }
        }
    }

    /** Stores a session where the app reads it. */
    protected static void signIn(String token, String userId) {
        // commit writes before returning, unlike apply, so an activity built right after already
        // sees the session.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_settings", Context.MODE_PRIVATE).edit()
                .putString("access_token", token).putString("user_id", userId).putString("video_save_path", "/sdcard/Movies").commit();
    }

    /** Runs the main looper until the condition holds; the API answers on OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds, each advancing looper time by 10 ms and sleeping 10 ms of real time,
        // about five seconds in all; the sleep gives OkHttp's threads time to answer and post
        // back.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // A final idle runs anything the last answer posted. The condition is then checked once
        // more, so a timeout fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The titles of a shown list of videos, joined with commas. */
    protected static String titles(List<Video> videos) {
        List<String> titles = new ArrayList<>();
        // A null list gives an empty string, the same as an empty list.
        if (videos != null) {
            for (Video video : videos) {
                titles.add(video.getTitle());
            }
        }
        return String.join(", ", titles);
    }
}
