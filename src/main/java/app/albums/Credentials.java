/*
 * Declares what the log-in presenter reads from the screen and drives on it, from progress to the
 * captcha, two-factor and main-screen steps.
 */
package app.albums;

import app.auth.LoginStatus;

/**
 * The log-in screen: the entered credentials, and the steps of a sign-in.
 */
public interface Credentials {
    String getUsername();

    String getPassword();

    void showProgress();

    void hideProgress();

    /**
     * A field that is empty or too short, wrong credentials, or another failure.
     */
    void showLoginError(LoginStatus status);

    /**
     * Receives the image from the API's error reply; the matching sid stays in LoginPresenter.
     */
    void showCaptcha(String captchaImg);

    /**
     * Asks for the two-factor code sent to the phone shown by phoneMask.
     */
    void showTwoFactor(String phoneMask);

    void showCodeError(String error);

    void openMain();
}
