package app.fragment;

import c.b.b.h.adapter.VideoAdapter;

import com.pelsanex.vkvideodownloader.R;
import com.pelsanex.vkvideodownloader.fragment.SearchFragment;

import d.b.a.a_2;
import d.b.b.h_2;

/**
 * Builds the search results adapter with the search_videos row layout.
 */
public final class SearchAdapterFactory extends h_2 implements a_2 {
   public final SearchFragment fragment;

   public SearchAdapterFactory(SearchFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object a() {
      return new VideoAdapter(new SearchVideoClickHandler(this), R.layout.search_videos);
   }
}
