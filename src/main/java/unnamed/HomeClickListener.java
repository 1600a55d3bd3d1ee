/*
 * Routes clicks on the home fragment by kind: 0 opens a new profile fragment through the fragment
 * navigator, 1 forwards to the fragment's menu handler and 2 scrolls the catalog list back to its
 * first item. The target is always cast to HomeFragment, and any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.remote.ViewIds;
import app.vk.downloader.navigation.FragmentNavigator;
import app.vk.downloader.util.ActionTracker;

import com.pelsanex.vkvideodownloader.fragment.HomeFragment;
import com.pelsanex.vkvideodownloader.fragment.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HomeClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            FragmentNavigator transitionHelper = FragmentNavigator.INSTANCE;
            androidx.fragment.app.FragmentActivity activity = ((HomeFragment) this.target).getActivity();
            androidx.fragment.app.FragmentManager fragmentManager;
            if (activity != null) {
                fragmentManager = activity.getSupportFragmentManager();
            } else {
                fragmentManager = null;
            }
            // The fragment must still be attached to an activity; when detached, getActivity
            // returns null and the click fails with a NullPointerException instead of navigating.
            if (fragmentManager == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            HomeFragment source = (HomeFragment) this.target;
            // A fresh profile fragment is created on each click, and both the clicked view and the
            // home title are handed to the navigator as transition views along with the tag
            // string.
            ProfileFragment destination = new ProfileFragment();
            LinearLayout homeTitle = (LinearLayout) ((HomeFragment) this.target).findCachedViewById(ViewIds.home_title);
            // mask 64: the seventh argument takes its default value
            FragmentNavigator.navigate$default(transitionHelper, fragmentManager, source, destination, true, "profile_fragment_tag", new View[]{view, homeTitle}, 0, 64);
            ((HomeFragment) this.target).getActivity();
            // The click is recorded with the action tracker only after navigation has been
            // requested.
            ActionTracker.track(true);
        } else if (i == 1) {
            ((HomeFragment) this.target).onMenuButtonClick();
        } else if (i != 2) {
            throw null;
        } else {
            ((RecyclerView) ((HomeFragment) this.target).findCachedViewById(ViewIds.catalog_recycler)).scrollToPosition(0);
        }
    }
}
