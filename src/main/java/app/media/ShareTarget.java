/*
 * Two share destinations, SMS and APP.
 */
package app.media;

public enum ShareTarget {
    SMS, APP;
}
