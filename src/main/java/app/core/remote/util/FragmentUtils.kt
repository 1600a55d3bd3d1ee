/*
 * Builds one transaction per call and commits it. The isAdded check keeps an instance that is
 * already in the manager from being added again; such an instance is only shown.
 */
package app.core.remote.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Puts a fragment on screen: one already added is shown, any other is added over the activity's
 * content view under the tag.
 */
object FragmentUtils {
    fun addOrShow(fragmentManager: FragmentManager, fragment: Fragment, tag: String?) {
        val transaction = fragmentManager.beginTransaction()
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(android.R.id.content, fragment, tag)
        }
        transaction.commit()
    }
}
