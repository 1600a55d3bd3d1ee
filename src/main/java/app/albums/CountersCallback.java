/*
 * Reuses CaptchaCallback's handling unchanged, so an error body reaches the presenter's captcha
 * check.
 */
package app.albums;

/**
 * Handles the result of adding the current video to the user's videos. An error body is checked
 * for a captcha request, as CaptchaCallback does.
 */
public final class CountersCallback extends CaptchaCallback {
    public CountersCallback(VideoPresenter2 videoPresenter2) {
        super(videoPresenter2);
    }
}
