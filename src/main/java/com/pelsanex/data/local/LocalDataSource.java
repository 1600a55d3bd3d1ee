/*
 * Reads and writes the session and user settings as keys in one static SharedPreferences. Every
 * accessor goes straight to preferences, so a read before it is assigned fails with a
 * NullPointerException. Setters use apply, which updates the in-memory values at once and writes
 * to disk in the background.
 */
package com.pelsanex.data.local;

import android.content.SharedPreferences;
import android.os.Environment;

/**
 * The "user_settings" preferences: the session (token, user id) and the settings (save path,
 * quality). Callers assign preferences before the first read.
 */
public final class LocalDataSource {
    public static final LocalDataSource INSTANCE = new LocalDataSource();
    public static SharedPreferences preferences;

    private LocalDataSource() {
    }

    public final boolean hasToken() {
        // Only a missing token key gives false.
        return getToken() != null;
    }

    public final String getToken() {
        return preferences.getString("access_token", null);
    }

    public final void setToken(String token) {
        preferences.edit().putString("access_token", token).apply();
    }

    public final String getUserId() {
        return preferences.getString("user_id", null);
    }

    public final void setUserId(String userId) {
        preferences.edit().putString("user_id", userId).apply();
    }

    /**
     * Without a saved path, videos go to the public Movies folder.
     */
    public final String getVideoSavePath() {
        String path = preferences.getString("video_save_path", null);
        return path != null ? path : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath();
    }

    public final void setVideoSavePath(String path) {
        preferences.edit().putString("video_save_path", path).apply();
    }

    /**
     * The index of the preferred quality, which is also the index of the file a video opens with.
     */
    public final int getSelectedQuality() {
        // Without a stored value, the first index, 0, is used.
        return preferences.getInt("selected_quality", 0);
    }

    public final void setSelectedQuality(int index) {
        preferences.edit().putInt("selected_quality", index).apply();
    }

    /**
     * Removes the session and the settings alike.
     */
    public final void clear() {
        // After this, getToken and getUserId return null, the save path falls back to Movies, and
        // the quality falls back to 0.
        preferences.edit().clear().apply();
    }
}
