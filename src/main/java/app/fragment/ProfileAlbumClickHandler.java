package app.fragment;

import android.view.View;

import api.model.Album;

import com.pelsanex.vkvideodownloader.fragment.ProfileFragment;

import d.b.a.c_2;
import d.b.b.g_2;
import d.b.b.h_2;
import d.m;

/**
 * Profile album row callback. It opens the album through the fragment's access$goToAlbum accessor.
 */
public final class ProfileAlbumClickHandler extends h_2 implements c_2 {
   public final ProfileAdapterFactory factory;

   public ProfileAlbumClickHandler(ProfileAdapterFactory factory) {
      super(2);
      this.factory = factory;
   }

   @Override
   public Object a(Object albumArg, Object viewArg) {
      Album album = (Album)albumArg;
      View view = (View)viewArg;
      // A null album or view ends in an exception, and no navigation happens.
      if (album == null) {
         g_2.a("album");
         throw null;
      } else if (view == null) {
         g_2.a("view");
         throw null;
      } else {
         ProfileFragment.access$goToAlbum(this.factory.fragment, album, view);
         return m.a;
      }
   }
}
