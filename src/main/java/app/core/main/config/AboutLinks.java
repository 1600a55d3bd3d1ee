/*
 * Holds the constant strings used by the about screen and the ad setup. The only constructor is
 * private, so the class is never instantiated.
 */
package app.core.main.config;

/**
 * The app's outside links and the ids the ad manager is built with.
 */
public final class AboutLinks {
    public static final String MORE_APPS_URL = "https://example.org/apps";
    public static final String PRIVACY_POLICY_URL = "https://example.org/privacy";
    /**
     * An array, as the e-mail extra of a send intent expects.
     */
    public static final String[] EMAIL = {"feedback@example.org"};
    public static final String PUBLISHER_ID = "pub-0000000000000000";
    public static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private AboutLinks() {
    }
}
