package com.pelsanex.vkvideodownloader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.api.VideoApi;
import app.api2.ApiModule;
import app.core.data.settings.UserSettings;
import app.core.data.store.PreferenceStore;
import app.albums.SettingsPresenter;
import app.albums.SettingsView;
import app.core.ui.albums.SplashPresenter;

import b.a.a.m;

import c.d.b.b.g.a.ts;

import d.b.b.g_2;

public final class SplashActivity extends m
    implements SettingsView {

  public SplashPresenter splashPresenter;

  /**
   * Routes at once to the main or log-in screen based on the stored logged-in flag. finish is
   * never called here, so this activity stays on the back stack.
   */
  @Override public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ts.a().a(this, null, null);

    Context context = getApplicationContext();
    g_2.a(context, "applicationContext");
    if (context == null) {
      g_2.a("context");
      throw null;
    }
    UserSettings settings = UserSettings.INSTANCE;
    SharedPreferences sharedPreferences = context.getSharedPreferences("user_settings", 0);
    g_2.a(sharedPreferences, "context.getSharedPrefere\u2026_settings\", MODE_PRIVATE)");
    // Assigned before PreferenceStore is constructed with these settings.
    UserSettings.preferences = sharedPreferences;
    VideoApi api = ApiModule.getVkApi2();

    setSplashPresenter(
        new SettingsPresenter(this, new PreferenceStore(settings, api)));
    SettingsPresenter presenter = (SettingsPresenter) getSplashPresenter();
    if (presenter.store.loggedIn) {
      SettingsView view = presenter.getView();
      // The view can be null once onStop has cleared it, and then no navigation happens.
      if (view != null) {
        view.navigateToMain();
      }
    } else {
      SettingsView view = presenter.getView();
      if (view != null) {
        view.navigateToLogIn();
      }
    }
  }

  /**
   * Dropping the view stops the presenter from holding or navigating this stopped activity.
   */
  @Override public void onStop() {
    super.onStop();

    ((SettingsPresenter) getSplashPresenter()).view = null;
  }

  @Override public void navigateToMain() {
    startActivity(new Intent(this, MainActivity.class));
  }

  @Override public void navigateToLogIn() {
    startActivity(new Intent(this, LogInActivity.class));
  }

  public void setSplashPresenter(SplashPresenter splashPresenter) {
    // A null presenter is never stored, because that branch ends in throw null.
    if (splashPresenter != null) {
      this.splashPresenter = splashPresenter;
    } else {
      g_2.a("<set-?>");
      throw null;
    }
  }

  public SplashPresenter getSplashPresenter() {
    SplashPresenter splashPresenter = this.splashPresenter;
    // Never returns null. Reading before setSplashPresenter ends in throw null.
    if (splashPresenter != null) {
      return splashPresenter;
    } else {
      g_2.b("splashPresenter");
      throw null;
    }
  }
}
