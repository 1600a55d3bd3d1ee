/*
 * Reuses CaptchaCallback's handling unchanged for the album-add reply, so an error body reaches
 * the captcha check.
 */
package app.albums;

/**
 * Handles the result of adding the current video to the chosen albums. An error body is checked
 * for a captcha request, as CaptchaCallback does.
 */
public final class FriendsCallback extends CaptchaCallback {
    public FriendsCallback(VideoPresenter2 videoPresenter2) {
        super(videoPresenter2);
    }
}
