/*
 * Reruns the search through the fragment's presenter, cast to VideoListLoader, whenever an item is
 * selected in the attached AdapterView. The position and id are ignored, and clearing the
 * selection does nothing.
 */
package app.fragment;

import android.view.View;
import android.widget.AdapterView;

import app.albums.VideoListLoader;

import com.pelsanex.vkvideodownloader.fragment.SearchFragment;

public final class SearchFilterListener
   implements AdapterView.OnItemSelectedListener {

   public final SearchFragment fragment;

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
   }

   public SearchFilterListener(SearchFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      ((VideoListLoader)this.fragment.getPresenter()).search();
   }
}
