/*
 * Decides which screen the app opens first. onCreate points LocalDataSource at the private
 * user_settings preferences, wraps them with the API in a PreferenceStore, and builds a
 * SettingsPresenter with this activity as its view. It then opens the main screen when a token is
 * stored, or the log-in screen otherwise. Because the activity is its own SettingsView, the
 * presenter's navigation calls land on navigateToMain and navigateToLogIn.
 */
package com.pelsanex.vkvideodownloader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.api.VideoApi;
import app.api2.ApiModule;
import com.pelsanex.data.local.LocalDataSource;
import com.pelsanex.data.repository.PreferenceStore;
import app.albums.SettingsPresenter;
import app.albums.SettingsView;
import app.core.ui.albums.SplashPresenter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends AppCompatActivity
    implements SettingsView {

  /**
   * The presenter is set in onCreate, and reading it before then makes getSplashPresenter throw.
   */
  public SplashPresenter splashPresenter;

  /**
   * Routes at once to the main or log-in screen based on the stored logged-in flag. finish is
   * called after routing, so this activity leaves the back stack.
   */
  @Override public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    MobileAds.initialize(this);

    Context context = getApplicationContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
    if (context == null) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      throw null;
    }
    LocalDataSource settings = LocalDataSource.INSTANCE;
    SharedPreferences sharedPreferences = context.getSharedPreferences("user_settings", 0);
    Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026_settings\", MODE_PRIVATE)");
    // preferences is a static field, so the preferences it points at are shared by every user of
    // LocalDataSource.INSTANCE.
    LocalDataSource.preferences = sharedPreferences;
    VideoApi api = ApiModule.getVkApi();

    setSplashPresenter(
        new SettingsPresenter(this, new PreferenceStore(settings, api)));
    // The getter is typed as SplashPresenter, so this cast recovers the SettingsPresenter set just
    // above, whose store and view are used next.
    SettingsPresenter presenter = (SettingsPresenter) getSplashPresenter();
    if (presenter.store.settings.hasToken()) {
      // A null view skips navigation, but finish still runs, so the activity then closes without
      // opening any screen.
      SettingsView view = presenter.getView();
      if (view != null) {
        view.navigateToMain();
      }
    } else {
      SettingsView view = presenter.getView();
      if (view != null) {
        view.navigateToLogIn();
      }
    }
    finish();
  }

  /**
   * Dropping the presenter's view reference once the activity stops means the presenter no longer
   * points at the finished activity.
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

  /**
   * A null argument throws through the Kotlin intrinsics, so the field is either unset or
   * non-null.
   */
  public void setSplashPresenter(SplashPresenter splashPresenter) {
    if (splashPresenter != null) {
      this.splashPresenter = splashPresenter;
    } else {
      Intrinsics.checkParameterIsNotNull(splashPresenter, "<set-?>");
      throw null;
    }
  }

  /**
   * Calling this before setSplashPresenter throws UninitializedPropertyAccessException.
   */
  public SplashPresenter getSplashPresenter() {
    SplashPresenter splashPresenter = this.splashPresenter;
    if (splashPresenter != null) {
      return splashPresenter;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("splashPresenter");
      throw null;
    }
  }
}
