/*
 * Handles an album click in the profile adapter: the album and view arguments are cast, and a null
 * in either throws, naming the parameter. Otherwise both go to the profile fragment's goToAlbum
 * accessor, reached through the factory that created this handler.
 */
package app.fragment;

import android.view.View;

import app.data.model.Album;

import com.pelsanex.vkvideodownloader.fragment.ProfileFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProfileAlbumClickHandler extends Lambda implements Function2 {
   public final ProfileAdapterFactory factory;

   public ProfileAlbumClickHandler(ProfileAdapterFactory factory) {
      super(2);
      this.factory = factory;
   }

   @Override
   public Object invoke(Object albumArg, Object viewArg) {
      Album album = (Album)albumArg;
      View view = (View)viewArg;
      if (album == null) {
         Intrinsics.checkParameterIsNotNull(album, "album");
         throw null;
      } else if (view == null) {
         Intrinsics.checkParameterIsNotNull(view, "view");
         throw null;
      } else {
         ProfileFragment.access$goToAlbum(this.factory.fragment, album, view);
         return Unit.INSTANCE;
      }
   }
}
