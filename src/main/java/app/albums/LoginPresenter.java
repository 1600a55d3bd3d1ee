/*
 * Validates the typed name and password locally, then sends them through the store's signIn and
 * takes the reply itself as the Retrofit callback. A token reply is saved in the store's settings
 * and opens the main screen. An error reply is parsed into a CaptchaError whose status picks the
 * captcha, two-factor, code-error or generic path. The view is read again at each step, so a null
 * view skips drawing but not the request.
 */
package app.albums;

import app.api2.ApiModule;
import app.auth.LoginStatus;
import app.data.model.CaptchaError;
import app.data.model.TokenResponse;

import com.pelsanex.data.repository.PreferenceStore;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

/**
 * Presenter of the log-in screen. It checks the fields, requests the token, keeps the session,
 * and leads the view through a captcha or a two-factor code when the API asks for one.
 */
public final class LoginPresenter implements Callback<TokenResponse> {
    /**
     * The minimums are inclusive: a 2-character name gives USERNAME_SHORT, while a 6-character
     * password passes.
     */
    public static final int MIN_USERNAME_LENGTH = 3;
    public static final int MIN_PASSWORD_LENGTH = 6;

    public Credentials view;
    public final PreferenceStore store;
    /**
     * The sid of the last captcha the API asked for.
     */
    public String captchaSid;

    public LoginPresenter(Credentials credentials, PreferenceStore preferenceStore) {
        this.view = credentials;
        this.store = preferenceStore;
    }

    /**
     * Checks the entered fields and signs in with them. Nothing happens without a view.
     */
    public void onLoginClick() {
        Credentials credentials = this.view;
        if (credentials != null) {
            String username = credentials.getUsername();
            String password = credentials.getPassword();
            LoginStatus status = LoginStatus.OK;
            // The checks run in order and only the first failure is shown, so an empty name with
            // an empty password gives EMPTY_USERNAME alone.
            if (username.isEmpty()) {
                status = LoginStatus.EMPTY_USERNAME;
            } else if (username.length() < MIN_USERNAME_LENGTH) {
                status = LoginStatus.USERNAME_SHORT;
            } else if (password.isEmpty()) {
                status = LoginStatus.EMPTY_PASSWORD;
            } else if (password.length() < MIN_PASSWORD_LENGTH) {
                status = LoginStatus.PASSWORD_SHORT;
            }
            if (status != LoginStatus.OK) {
                credentials.showLoginError(status);
                return;
            }
            // A first attempt carries no captcha answer and no code.
            login(username, password, null, null, null);
        }
    }

    /**
     * Requests the token. captchaSid and captchaKey answer a captcha, code a two-factor request;
     * each may be null.
     */
    public void login(String username, String password, String captchaSid, String captchaKey, String code) {
        Credentials credentials = this.view;
        if (credentials != null) {
            // Shown before sending; every reply path hides it except the two-factor and code-error
            // ones.
            credentials.showProgress();
        }
        // The presenter is its own callback, so the reply lands in onResponse or onFailure.
        this.store.signIn(username, password, captchaSid, captchaKey, code).enqueue(this);
    }

    /**
     * Default-argument form of login: mask 4 leaves out the captcha sid and mask 8 the captcha
     * key, so 12 sends only the credentials and the code.
     */
    public static void login(LoginPresenter loginPresenter, String username, String password, String captchaSid, String captchaKey, String code, int mask) {
        // Bits other than 4 and 8 clear nothing, so mask 0 passes all five values as given.
        if ((mask & 4) != 0) {
            captchaSid = null;
        }
        if ((mask & 8) != 0) {
            captchaKey = null;
        }
        loginPresenter.login(username, password, captchaSid, captchaKey, code);
    }

    @Override
    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
        TokenResponse body = response.body();
        // Success needs a token. A body without one falls through, finds no error body, and ends
        // as ERROR_LOGIN.
        if (body != null && body.accessToken != null) {
            this.store.settings.setToken(body.accessToken);
            // Saved as text, so user id 42 is stored as "42".
            this.store.settings.setUserId(String.valueOf(body.userId));
            Credentials credentials = this.view;
            if (credentials != null) {
                credentials.hideProgress();
                credentials.openMain();
            }
            return;
        }
        ResponseBody errorBody = response.errorBody();
        CaptchaError error;
        try {
            // An absent or unreadable error body gives a null error, which the switch below treats
            // as ERROR_LOGIN.
            error = errorBody != null ? ApiModule.getGson().fromJson(errorBody.string(), CaptchaError.class) : null;
        } catch (IOException e) {
            error = null;
        }
        Credentials credentials = this.view;
        // Without a view the error is dropped before anything is kept, including the captcha sid.
        if (credentials == null) {
            return;
        }
        LoginStatus status = error != null ? error.status : LoginStatus.ERROR_LOGIN;
        switch (status) {
            case NEED_CAPTCHA:
                // Kept so the answer to this captcha can be sent together with its sid.
                this.captchaSid = error.captchaSid;
                credentials.hideProgress();
                credentials.showCaptcha(error.captchaImg);
                break;
            // The progress stays up behind the two-factor dialog, which hides it when cancelled.
            case NEED_VALIDATION:
                credentials.showTwoFactor(error.phoneMask);
                break;
            // The progress stays shown here as well; only the message is passed on.
            case INVALID_CODE:
                credentials.showCodeError(error.message);
                break;
            // Every other status reaches the view as the generic ERROR_LOGIN.
            default:
                credentials.hideProgress();
                credentials.showLoginError(LoginStatus.ERROR_LOGIN);
                break;
        }
    }

    @Override
    public void onFailure(Call<TokenResponse> call, Throwable th) {
        // A failed call, such as one with no network, ends the same way as the default branch.
        Credentials credentials = this.view;
        if (credentials != null) {
            credentials.hideProgress();
            credentials.showLoginError(LoginStatus.ERROR_LOGIN);
        }
    }
}
