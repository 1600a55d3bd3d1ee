/*
 * Reloads the favourite videos when its view is clicked, by casting the fragment's presenter to
 * VideosPresenter and calling loadVideos; the clicked view itself is ignored.
 */
package app.fragment;

import android.view.View;

import app.albums.VideosPresenter;

import com.pelsanex.vkvideodownloader.fragment.FavouritesFragment;

public final class FavouritesClickListener
   implements View.OnClickListener {

   public final FavouritesFragment fragment;

   public FavouritesClickListener(FavouritesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ((VideosPresenter)this.fragment.getPresenter()).loadVideos();
   }
}
