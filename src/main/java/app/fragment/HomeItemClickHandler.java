/*
 * Routes a clicked catalog entry by its media type: after null checks on the entry and its view,
 * VIDEO entries open through the home fragment's goToVideo accessor and ALBUM entries through
 * goToAlbum.
 */
package app.fragment;

import android.view.View;

import app.data.model.CatalogEntry;
import app.data.model.MediaType;

import com.pelsanex.vkvideodownloader.fragment.HomeFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HomeItemClickHandler extends Lambda implements Function2 {
   public final HomeAdapterFactory factory;

   public HomeItemClickHandler(HomeAdapterFactory factory) {
      super(2);
      this.factory = factory;
   }

   @Override
   public Object invoke(Object itemArg, Object viewArg) {
      CatalogEntry item = (CatalogEntry)itemArg;
      View view = (View)viewArg;
      if (item == null) {
         Intrinsics.checkParameterIsNotNull(item, "item");
         throw null;
      } else if (view == null) {
         Intrinsics.checkParameterIsNotNull(view, "view");
         throw null;
      } else {
         MediaType type = item.type;
         // A null type, or any type other than VIDEO or ALBUM, falls through without navigation,
         // and Unit is still returned.
         if (type != null) {
            switch(type) {
            case VIDEO:
               HomeFragment.access$goToVideo(this.factory.fragment, item, view);
               break;
            case ALBUM:
               HomeFragment.access$goToAlbum(this.factory.fragment, item, view);
            }
         }

         return Unit.INSTANCE;
      }
   }
}
