/*
 * Declares the main screen's presenter reference and its two reactions: sign-in succeeded and
 * cancelled.
 */
package app.albums

import app.core.remote.albums.MainPresenter

/**
 * The main screen as its presenter sees it: what to show once the session is known.
 */
interface LoginListener {
    var mainActivityPresenter: MainPresenter

    fun onLoginSuccess()

    fun onLoginCancel()
}
