/*
 * Declares the about screen's three link actions, each carried out by the view.
 */
package app.albums;

/**
 * The about screen: its three links.
 */
public interface AboutView {
    void openMoreApps();

    void openPrivacyPolicy();

    void sendFeedbackEmail();
}
