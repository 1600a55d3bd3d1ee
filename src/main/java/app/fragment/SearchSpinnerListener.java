/*
 * Whenever an item is picked in the AdapterView it is attached to, calls search on the search
 * fragment's presenter as a VideoListLoader. Which item was chosen is not passed on, and
 * onNothingSelected is empty.
 */
package app.fragment;

import android.view.View;
import android.widget.AdapterView;

import app.albums.VideoListLoader;

import com.pelsanex.vkvideodownloader.fragment.SearchFragment;

public final class SearchSpinnerListener
   implements AdapterView.OnItemSelectedListener {

   public final SearchFragment fragment;

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
   }

   public SearchSpinnerListener(SearchFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      ((VideoListLoader)this.fragment.getPresenter()).search();
   }
}
