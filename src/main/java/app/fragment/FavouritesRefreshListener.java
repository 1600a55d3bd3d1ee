/*
 * On a swipe-to-refresh gesture, reloads the favourite videos by calling loadVideos on the
 * fragment's presenter, cast to VideosPresenter; a presenter of another type makes the cast throw.
 */
package app.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.albums.VideosPresenter;

import com.pelsanex.vkvideodownloader.fragment.FavouritesFragment;

public final class FavouritesRefreshListener
   implements SwipeRefreshLayout.OnRefreshListener {

   public final FavouritesFragment fragment;

   public FavouritesRefreshListener(FavouritesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onRefresh() {
      ((VideosPresenter)this.fragment.getPresenter()).loadVideos();
   }
}
