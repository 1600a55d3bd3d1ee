package app.network.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.core.api.storage.AccessTokenStore;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import java.util.Arrays;
import java.util.Locale;

/**
 * Rewrites each outgoing request with the stored token (when present), the "v" parameter and a
 * User-Agent, then continues the chain with the rewritten request.
 */
public final class AuthHeaderInterceptor implements Interceptor {

	public final Context context;

	public AuthHeaderInterceptor(Context context) {
		if (context == null) {
			Intrinsics.a("context");
			throw null;
		}
		this.context = context;
	}

	@Override
	public Response intercept(Chain chain) {
		if (chain == null) {
			Intrinsics.a("chain");
			throw null;
		}
		// Assumes the chain is a RealInterceptorChain; any other Chain type throws
		// ClassCastException here.
		RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
		Request request = realInterceptorChain.request;
		HttpUrl url = request.url;
		HttpUrl.Builder builder = url.newBuilder();
		Context ctx = context;
		if (ctx == null) {
			Intrinsics.a("context");
			throw null;
		}
		AccessTokenStore accessTokenStore = AccessTokenStore.INSTANCE;
		SharedPreferences prefs = ctx.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
		Intrinsics.a(prefs, "context.getSharedPrefere\u2026_settings\", MODE_PRIVATE)");
		// The store's preferences are reassigned on every request, before hasToken is read, so the
		// token lookup always reads "user_settings".
		AccessTokenStore.preferences = prefs;
		// Without a stored token, the request is sent without access_token.
		if (accessTokenStore.hasToken()) {
			builder.b("access_token", accessTokenStore.getToken());
		}
		builder.b("v", "5.80");
		url = builder.build();
		Request.Builder requestBuilder = new Request.Builder(request);
		requestBuilder.url(url);

		// Falls back to "" and 0 when the package info or its version name is unavailable
		String versionName;
		int versionCode;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionName = packageInfo.versionName;
			Intrinsics.a(versionName, "pkgInfo.versionName");
			versionCode = packageInfo.versionCode;
		} catch (Exception ignored) {
			versionName = "";
			versionCode = 0;
		}

		// Locale.US keeps the %d numbers in ASCII digits whatever the device locale is.
		Locale locale = Locale.US;
		Intrinsics.a(locale, "Locale.US");
		String userAgent = String.format(locale,
				"VKAndroidApp/%s-%d (Android %s; SDK %d; %s; %s %s; %s)",
				Arrays.copyOf(new Object[]{   versionName, versionCode,
						Build.VERSION.RELEASE, Build.VERSION.SDK_INT,
						Build.CPU_ABI, Build.MANUFACTURER, Build.MODEL,
						System.getProperty("user.language")
				}, 8));
		Intrinsics.a(userAgent, "java.lang.String.format(locale, format, *args)");
		requestBuilder.b("User-Agent", userAgent);
		requestBuilder.method(request.method, request.body);
		// Reuses the chain's own allocation, codec and connection, so only the request itself
		// differs.
		Response response = realInterceptorChain.proceed(requestBuilder.build(),
				realInterceptorChain.streamAllocation, realInterceptorChain.httpCodec,
				realInterceptorChain.connection);
		Intrinsics.a(response, "chain.proceed(request)");
		return response;
	}
}
