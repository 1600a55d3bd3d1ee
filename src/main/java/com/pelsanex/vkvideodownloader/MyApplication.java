/*
 * Sets process-wide start-up state: a night mode that follows the time of day, an authorization
 * header interceptor for the API module, and the Flurry analytics agent with logging turned on.
 */
package com.pelsanex.vkvideodownloader;

import android.app.Application;
import android.content.Context;

import app.api2.ApiModule;
import app.network.auth.AuthHeaderInterceptor;

import androidx.appcompat.app.AppCompatDelegate;

import com.flurry.android.FlurryAgent;

import kotlin.jvm.internal.Intrinsics;

public final class MyApplication extends Application {

  static {
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_TIME);
  }

  @Override
  public void onCreate() {
    super.onCreate();

    Context context = getApplicationContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
    // The interceptor is set in Application.onCreate, which runs before any activity is created,
    // so activities reach the API module with it already in place.
    ApiModule.setInterceptor(new AuthHeaderInterceptor(context));

    new FlurryAgent.Builder().withLogEnabled(true).build(this, "YOUR_FLURRY_API_KEY");
  }
}
