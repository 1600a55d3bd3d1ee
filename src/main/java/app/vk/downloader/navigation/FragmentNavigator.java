/*
 * Performs one fragment transaction that hides the current screen, adds the next one to a
 * container and optionally records the step on the back stack. navigate$default fills in the
 * container for callers that use the defaulted form, then delegates to navigate on the given
 * navigator.
 */
package app.vk.downloader.navigation;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Moves from one screen fragment to the next, with the given views as shared elements.
 */
public final class FragmentNavigator {
    public static final FragmentNavigator INSTANCE = new FragmentNavigator();

    private FragmentNavigator() {
    }

    /**
     * Hides source and adds destination under tag to the container. Shared views without a
     * transition name are left out.
     */
    public void navigate(FragmentManager fragmentManager, Fragment source, Fragment destination, boolean addToBackStack, String tag, View[] sharedViews, int containerId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (View view : sharedViews) {
            // Null entries are skipped, and addSharedElement needs a name, so unnamed views are
            // dropped.
            String transitionName = view != null ? ViewCompat.getTransitionName(view) : null;
            if (transitionName != null) {
                transaction.addSharedElement(view, transitionName);
            }
        }
        // Hiding instead of replacing keeps source added with its view state, so popping the back
        // stack can show it again.
        transaction.hide(source);
        transaction.add(containerId, destination, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * Default-argument form of navigate: mask 64 puts the destination in the activity's content
     * view.
     */
    public static void navigate$default(FragmentNavigator navigator, FragmentManager fragmentManager, Fragment source, Fragment destination, boolean addToBackStack, String tag, View[] sharedViews, int containerId, int mask) {
        // Bit 64 stands for the seventh parameter, containerId. With mask 0 the passed id stands,
        // and with mask 65 it is still replaced, because no other bit is checked.
        if ((mask & 64) != 0) {
            containerId = android.R.id.content;
        }
        navigator.navigate(fragmentManager, source, destination, addToBackStack, tag, sharedViews, containerId);
    }
}
