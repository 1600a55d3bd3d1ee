/*
 * On swipe-to-refresh, reloads the home catalog by casting the home fragment's presenter to
 * CatalogPresenter and calling loadCatalog.
 */
package app.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.albums.CatalogPresenter;

import com.pelsanex.vkvideodownloader.fragment.HomeFragment;

public final class HomeRefreshListener
   implements SwipeRefreshLayout.OnRefreshListener {

   public final HomeFragment fragment;

   public HomeRefreshListener(HomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onRefresh() {
      ((CatalogPresenter)this.fragment.getPresenter()).loadCatalog();
   }
}
