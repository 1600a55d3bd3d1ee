package app.fragment;

import app.video.adapter.CatalogAdapter;

import com.pelsanex.vkvideodownloader.fragment.HomeFragment;

import d.b.a.a_2;
import d.b.b.h_2;

/**
 * Builds the home catalog adapter, with row taps handled by HomeItemClickHandler.
 */
public final class HomeAdapterFactory extends h_2 implements a_2 {
   public final HomeFragment fragment;

   public HomeAdapterFactory(HomeFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object a() {
      return new CatalogAdapter(new HomeItemClickHandler(this));
   }
}
