/*
 * Main screen that builds a VideoListPresenter, reuses or creates the home and profile fragments,
 * and then picks the start path. On a fresh start it enqueues a sign-in when no token is stored
 * and tells the presenter's listener the login succeeded. After recreation it looks up the
 * fragment saved under "current_fragment" and tells the listener the login was cancelled. Ads and
 * a background loading task start in every case. As a LoginListener, success shows home and cancel
 * re-shows the restored fragment.
 */
package com.pelsanex.vkvideodownloader

import android.app.Activity
import android.os.AsyncTask
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import app.api2.ApiModule
import app.core.remote.AdLoadListener
import app.core.main.config.AboutLinks
import app.core.remote.ads.AdLoadCallback
import app.video.ui.ads.AdManager
import app.albums.LoginListener
import app.core.remote.albums.MainPresenter
import app.albums.VideoListCallback
import app.albums.VideoListPresenter
import app.core.remote.tasks.LoadingOnFrameView
import app.core.remote.util.FragmentUtils

import com.pelsanex.vkvideodownloader.fragment.HomeFragment
import com.pelsanex.vkvideodownloader.fragment.ProfileFragment

class MainActivity : AppCompatActivity(), LoginListener {
    companion object {
        var rootLayout: LinearLayout? = null

        var activity: Activity? = null
    }

    lateinit var homeActivityFragment: HomeFragment
    lateinit var profileActivityFragment: ProfileFragment
    override lateinit var mainActivityPresenter: MainPresenter

    var currentFragment: Fragment? = null

    private var loader: AdManager? = null

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)

        // The casts to VideoListPresenter below rely on this concrete type.
        mainActivityPresenter = VideoListPresenter(ApiModule.provideUserRepository(this), this)

        // After recreation the FragmentManager already holds fragments under these tags, so they
        // are reused rather than duplicated.
        homeActivityFragment =
        if (supportFragmentManager.findFragmentByTag("home_fragment_tag") != null)
                supportFragmentManager.findFragmentByTag("home_fragment_tag") as HomeFragment
        else HomeFragment()
        profileActivityFragment =
        if (supportFragmentManager.findFragmentByTag("profile_fragment_tag") != null)
            supportFragmentManager.findFragmentByTag("profile_fragment_tag") as ProfileFragment
        else ProfileFragment.newInstance((mainActivityPresenter as VideoListPresenter).repository.settings.getUserId() ?: "")

        // A null bundle means a first launch rather than a recreation.
        if (null == instance) {
            (mainActivityPresenter as VideoListPresenter).apply {
                if (!repository.settings.hasToken()) {
                    repository.signIn(null, null, null, null, null).enqueue(VideoListCallback(this))
                }
                // Runs right after enqueueing, without waiting for the sign-in result.
                listener?.onLoginSuccess()
            }
        } else {
            if (instance.containsKey("current_fragment")) {
                // Stays null if no fragment with that tag exists.
                currentFragment = supportFragmentManager.findFragmentByTag(instance.getString("current_fragment"))
                (mainActivityPresenter as VideoListPresenter).listener?.onLoginCancel()
            }
        }

        loader = AdManager(this, AboutLinks.PUBLISHER_ID, AboutLinks.PRIVACY_POLICY_URL)
        loader?.let {
            val handler = AdLoadListener()
            // The callback wraps both the manager and a fresh listener.
            it.load(AdLoadCallback(it, handler))
        }
        startLoading()

    }

    override fun onLoginSuccess() {
        // Uses the same tag that onCreate searches, so a recreated activity finds this fragment.
        FragmentUtils.addOrShow(supportFragmentManager, homeActivityFragment, tag = "home_fragment_tag")
    }

    override fun onLoginCancel() {
        // Does nothing when no fragment was restored.
        currentFragment?.let {
            FragmentUtils.addOrShow(supportFragmentManager, it, tag = it.tag)
        }
    }

    fun startLoading() {
        // The thread pool executor lets this task run alongside other AsyncTasks instead of
        // queuing on the serial default.
        LoadingOnFrameView(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
