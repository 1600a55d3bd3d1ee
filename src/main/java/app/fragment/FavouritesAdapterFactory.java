/*
 * Creates the favourites list adapter when invoked: a VideoAdapter using the search_videos layout,
 * whose item clicks go through FavouritesVideoClickHandler to the favourites fragment's goToVideo.
 */
package app.fragment;

import c.b.b.h.adapter.VideoAdapter;

import com.pelsanex.vkvideodownloader.R;
import com.pelsanex.vkvideodownloader.fragment.FavouritesFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavouritesAdapterFactory extends Lambda implements Function0 {
   public final FavouritesFragment fragment;

   public FavouritesAdapterFactory(FavouritesFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return new VideoAdapter(new FavouritesVideoClickHandler(this), R.layout.search_videos);
   }
}
