/*
 * Creates the home screen's catalog adapter when invoked, routing each catalog item click through
 * HomeItemClickHandler back to the home fragment.
 */
package app.fragment;

import app.video.adapter.CatalogAdapter;

import com.pelsanex.vkvideodownloader.fragment.HomeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeAdapterFactory extends Lambda implements Function0 {
   public final HomeFragment fragment;

   public HomeAdapterFactory(HomeFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return new CatalogAdapter(new HomeItemClickHandler(this));
   }
}
