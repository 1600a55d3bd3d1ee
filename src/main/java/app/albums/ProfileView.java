/*
 * Declares the settings screen: the save path and quality index, plus folder picking, consent,
 * cache clearing and restart.
 */
package app.albums;

/**
 * The settings screen.
 */
public interface ProfileView {
    String getVideoSavePath();

    void setVideoSavePath(String path);

    int getSelectedQuality();

    void setSelectedQuality(int index);

    void openDirectoryPicker();

    void showConsentDialog();

    void clearCache();

    void restartActivity();
}
