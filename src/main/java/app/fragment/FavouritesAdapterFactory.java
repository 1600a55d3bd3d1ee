package app.fragment;

import c.b.b.h.adapter.VideoAdapter;

import com.pelsanex.vkvideodownloader.R;
import com.pelsanex.vkvideodownloader.fragment.FavouritesFragment;

import d.b.a.a_2;
import d.b.b.h_2;

/**
 * Builds the favourites list adapter, which uses the search_videos row layout like the search
 * screen.
 */
public final class FavouritesAdapterFactory extends h_2 implements a_2 {
   public final FavouritesFragment fragment;

   public FavouritesAdapterFactory(FavouritesFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object a() {
      return new VideoAdapter(new FavouritesVideoClickHandler(this), R.layout.search_videos);
   }
}
