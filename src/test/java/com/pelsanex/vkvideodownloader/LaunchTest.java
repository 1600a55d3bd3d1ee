package com.pelsanex.vkvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.api2.ApiModule;
import app.network.auth.AuthHeaderInterceptor;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.MobileAds;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Launch and route and the start-up services: MyApplication, SplashActivity, MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends ServerSupport {
    /**
     * Returns the activity the splash asked to start. getNextStartedActivity also takes that
     * intent off the shadow's queue, so a second call on the same splash would give null.
     */
    private static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Routed once, the splash leaves the back stack.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutASessionOpensLogIn() {
        // Without a session the route is log-in, and the analytics and ads SDKs are already
        // initialised by then, before any main screen exists.
        assertEquals(LogInActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(FlurryAgent.isInitialized());
        assertTrue(MobileAds.isInitialized());
    }

    @Test
    public void withASessionOpensMainWithHomeAndLoadsAnAd() {
        signIn("token-alex", "1");
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from the splash's own intent reproduces the real hand-off; setup()
        // runs it to resumed, which adds the home fragment under its tag.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home_fragment_tag").isAdded());
        // The ads stand-in has no fill: the load at main start reports error 3 to AdLoadListener.
        assertEquals("no ad loaded, error 3", ShadowLog.getLogsForTag("AdLoadListener").get(0).msg);
    }

    /** Every call through the shared client carries v and the User-Agent, and the token once there is a session. */
    @Test
    public void interceptorSignsEveryCall() throws Exception {
        assertTrue(ApiModule.interceptor instanceof AuthHeaderInterceptor);
        // The interceptor must hold this test's application. The shared client outlives each
        // test's application, so ServerSupport.createProviders rebinds it before every test.
        assertSame(getApplication(), ((AuthHeaderInterceptor) ApiModule.interceptor).context);
        OkHttpClient shared = (OkHttpClient) ApiModule.okHttp$delegate.getValue();
        // The last request sent out (a dropped pooled connection is tried again).
        Request[] sent = new Request[1];
        // newBuilder keeps the shared client's application interceptors, AuthHeaderInterceptor
        // among them, and network interceptors run after those, so the recorder sees each request
        // already signed.
        OkHttpClient client = shared.newBuilder().addNetworkInterceptor(chain -> {
            sent[0] = chain.request();
            return chain.proceed(chain.request());
        }).build();
        Request call = new Request.Builder().url(server.url() + "/method/users.get?user_ids=1").build();

        try (Response response = client.newCall(call).execute()) {
            assertEquals(401, response.code());
        }
        assertNull(sent[0].url().queryParameter("access_token"));
        assertEquals("5.80", sent[0].url().queryParameter("v"));
        assertTrue(sent[0].header("User-Agent").startsWith("VKAndroidApp/"));

        // Storing a session between the two calls is enough for the same client to send the token,
        // so the token is read per request.
        signIn("token-alex", "1");
        try (Response response = client.newCall(call).execute()) {
            assertEquals(200, response.code());
        }
        assertEquals("token-alex", sent[0].url().queryParameter("access_token"));
        assertEquals("5.80", sent[0].url().queryParameter("v"));
        assertTrue(sent[0].header("User-Agent").startsWith("VKAndroidApp/"));
    }
}
