package app.fragment;

import android.view.View;

import api.model.Video;

import d.b.a.c_2;
import d.b.b.g_2;
import d.b.b.h_2;
import d.m;

/**
 * Favourites row callback that opens the tapped video from the given view.
 */
public final class FavouritesVideoClickHandler extends h_2 implements c_2 {
   public final FavouritesAdapterFactory factory;

   public FavouritesVideoClickHandler(FavouritesAdapterFactory factory) {
      super(2);
      this.factory = factory;
   }

   @Override
   public Object a(Object videoArg, Object viewArg) {
      Video video = (Video)videoArg;
      View view = (View)viewArg;
      // A null video or view ends in an exception, and no navigation happens.
      if (video == null) {
         g_2.a("video");
         throw null;
      } else if (view == null) {
         g_2.a("view");
         throw null;
      } else {
         this.factory.fragment.goToVideo(video, view);
         return m.a;
      }
   }
}
