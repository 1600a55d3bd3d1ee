/*
 * Rewrites each outgoing OkHttp request before handing it down the chain. It appends the stored
 * access token, when there is one, and a fixed API version as query parameters, then replaces the
 * User-Agent header with one built from the app's package version and device properties. The only
 * state it holds is the context given at construction. LocalDataSource's shared preferences field
 * is reassigned on every call, before hasToken and getToken are used.
 */
package app.network.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.pelsanex.data.local.LocalDataSource;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import java.util.Arrays;
import java.util.Locale;

public final class AuthHeaderInterceptor implements Interceptor {

	public final Context context;

	public AuthHeaderInterceptor(Context context) {
		if (context == null) {
			Intrinsics.checkParameterIsNotNull(context, "context");
			throw null;
		}
		this.context = context;
	}

	@Override
	public Response intercept(Chain chain) throws java.io.IOException {
		if (chain == null) {
			Intrinsics.checkParameterIsNotNull(chain, "chain");
			throw null;
		}
		// The cast requires the chain to be a RealInterceptorChain; any other Chain implementation
		// throws ClassCastException here.
		RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
		Request request = realInterceptorChain.request();
		HttpUrl url = request.url();
		HttpUrl.Builder builder = url.newBuilder();
		Context ctx = context;
		if (ctx == null) {
			Intrinsics.checkParameterIsNotNull(ctx, "context");
			throw null;
		}
		LocalDataSource accessTokenStore = LocalDataSource.INSTANCE;
		SharedPreferences prefs = ctx.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
		Intrinsics.checkExpressionValueIsNotNull(prefs, "context.getSharedPrefere\u2026_settings\", MODE_PRIVATE)");
		// This is set before hasToken so the LocalDataSource singleton works against this
		// context's "user_settings" preferences.
		LocalDataSource.preferences = prefs;
		// Without a stored token, the request goes out with only the version parameter added.
		if (accessTokenStore.hasToken()) {
			builder.addQueryParameter("access_token", accessTokenStore.getToken());
		}
		builder.addQueryParameter("v", "5.80");
		url = builder.build();
		Request.Builder requestBuilder = request.newBuilder();
		requestBuilder.url(url);

		// Falls back to "" and 0 when the package info or its version name is unavailable
		String versionName;
		int versionCode;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionName = packageInfo.versionName;
			Intrinsics.checkExpressionValueIsNotNull(versionName, "pkgInfo.versionName");
			versionCode = packageInfo.versionCode;
		} catch (Exception ignored) {
			versionName = "";
			versionCode = 0;
		}

		Locale locale = Locale.US;
		Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
		// Locale.US keeps the %d digits ASCII whatever the device locale is. For example, version
		// name 1.2 with code 5 on Android 9 with SDK 28 starts as "VKAndroidApp/1.2-5 (Android 9;
		// SDK 28; ...".
		String userAgent = String.format(locale,
				"VKAndroidApp/%s-%d (Android %s; SDK %d; %s; %s %s; %s)",
				Arrays.copyOf(new Object[]{   versionName, versionCode,
						Build.VERSION.RELEASE, Build.VERSION.SDK_INT,
						Build.CPU_ABI, Build.MANUFACTURER, Build.MODEL,
						System.getProperty("user.language")
				}, 8));
		Intrinsics.checkExpressionValueIsNotNull(userAgent, "java.lang.String.format(locale, format, *args)");
		requestBuilder.header("User-Agent", userAgent);
		// Restating the original method and body keeps them unchanged while only the URL and
		// header are replaced.
		requestBuilder.method(request.method(), request.body());
		Response response = realInterceptorChain.proceed(requestBuilder.build());
		Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(request)");
		return response;
	}
}
