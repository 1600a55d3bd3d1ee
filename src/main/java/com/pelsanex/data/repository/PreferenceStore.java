/*
 * Builds the two network calls the session needs: one signs in for a token and one fetches one
 * owner's profile. It also exposes the LocalDataSource for stored values. Both methods return
 * Retrofit calls that have not run yet; the caller executes them.
 */
package com.pelsanex.data.repository;

import app.api.VideoApi;
import app.data.model.TokenResponse;
import app.data.model.UserProfile;
import app.data.model.VkResponse;

import com.pelsanex.data.local.LocalDataSource;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;

/**
 * The session and settings store: the stored values in settings, plus the sign-in and owner calls.
 */
public final class PreferenceStore {
    public final LocalDataSource settings;
    public final VideoApi api;

    public PreferenceStore(LocalDataSource settings, VideoApi api) {
        this.settings = settings;
        this.api = api;
    }

    /**
     * The password token request. The app's client id and secret are not in this tree and are
     * left out (null). The caller stores the token and user id of a successful reply in settings.
     */
    public final Call<TokenResponse> signIn(String username, String password, String captchaSid, String captchaKey, String code) {
        // The scope "video,offline" and the grant type "password" are fixed, while code,
        // captchaSid and captchaKey pass through unchanged for the follow-up requests the API asks
        // for.
        return this.api.requestToken(VideoApi.TOKEN_URL, null, null, username, password, "video,offline", "password", code, captchaSid, captchaKey, 1);
    }

    /**
     * Asks for one user with the fields an owner row keeps.
     */
    public final Call<VkResponse<List<UserProfile>>> getOwner(String ownerId) {
        return this.api.getUsers(Collections.singletonList(ownerId), "screen_name,photo_100");
    }
}
