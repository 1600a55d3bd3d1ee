/*
 * Holds the about screen's view for its presenter type. start does nothing, so the presenter has
 * no behaviour beyond that reference.
 */
package app.albums;

/**
 * Presenter of the about screen. The links are handled by the view itself.
 */
public final class LogoutPresenter implements AboutPresenter {
    public AboutView view;

    public LogoutPresenter(AboutView aboutView) {
        this.view = aboutView;
    }

    /**
     * Called when the screen starts; nothing has to be loaded for it.
     */
    public void start() {
    }
}
