package app.fragment;

import android.view.View;

import api.model.CatalogEntry;
import api.model.MediaType;

import com.pelsanex.vkvideodownloader.fragment.HomeFragment;

import d.b.a.c_2;
import d.b.b.g_2;
import d.b.b.h_2;
import d.m;

/**
 * Home catalog callback that routes each entry by its media type.
 */
public final class HomeItemClickHandler extends h_2 implements c_2 {
   public final HomeAdapterFactory factory;

   public HomeItemClickHandler(HomeAdapterFactory factory) {
      super(2);
      this.factory = factory;
   }

   @Override
   public Object a(Object itemArg, Object viewArg) {
      CatalogEntry item = (CatalogEntry)itemArg;
      View view = (View)viewArg;
      // A null item or view ends in an exception.
      if (item == null) {
         g_2.a("item");
         throw null;
      } else if (view == null) {
         g_2.a("view");
         throw null;
      } else {
         MediaType type = item.type;
         // An entry with a null type, or a type other than VIDEO or ALBUM, is ignored without any
         // navigation.
         if (type != null) {
            switch(type) {
            case VIDEO:
               HomeFragment.access$goToVideo(this.factory.fragment, item, view);
               break;
            case ALBUM:
               HomeFragment.access$goToAlbum(this.factory.fragment, item, view);
            }
         }

         return m.a;
      }
   }
}
