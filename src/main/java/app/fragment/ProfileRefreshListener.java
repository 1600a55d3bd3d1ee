/*
 * On swipe-to-refresh, casts the profile fragment's presenter to VideoPresenter and calls refresh,
 * unlike ProfileRefreshAction, which goes through the fragment's updateProfile.
 */
package app.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.albums.VideoPresenter;

import com.pelsanex.vkvideodownloader.fragment.ProfileFragment;

public final class ProfileRefreshListener
   implements SwipeRefreshLayout.OnRefreshListener {

   public final ProfileFragment fragment;

   public ProfileRefreshListener(ProfileFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onRefresh() {
      ((VideoPresenter)this.fragment.getPresenter()).refresh();
   }
}
