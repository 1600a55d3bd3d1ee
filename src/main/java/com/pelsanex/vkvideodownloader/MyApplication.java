package com.pelsanex.vkvideodownloader;

import android.app.Application;
import android.content.Context;

import app.api2.ApiModule;
import app.core.data.api2.interceptor.AppInterceptor;

import b.a.a.o;

import com.flurry.android.FlurryAgent;

import d.b.b.g_2;

public final class MyApplication extends Application {

  static {
    // Runs once when the class loads, before any instance exists.
    o.a_5 = 0;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    Context context = getApplicationContext();
    g_2.a(context, "applicationContext");
    // Set in onCreate, which runs before any activity's onCreate, so the ApiModule call in
    // SplashActivity comes after it.
    ApiModule.setInterceptor(new AppInterceptor(context));

    new FlurryAgent.Builder().a(true).a(this, "YOUR_FLURRY_API_KEY");
  }
}
