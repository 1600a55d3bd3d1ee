/*
 * Creates the search results adapter when invoked: a VideoAdapter using the search_videos layout,
 * whose item clicks go through SearchVideoClickHandler to the search fragment's goToVideo.
 */
package app.fragment;

import c.b.b.h.adapter.VideoAdapter;

import com.pelsanex.vkvideodownloader.R;
import com.pelsanex.vkvideodownloader.fragment.SearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchAdapterFactory extends Lambda implements Function0 {
   public final SearchFragment fragment;

   public SearchAdapterFactory(SearchFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return new VideoAdapter(new SearchVideoClickHandler(this), R.layout.search_videos);
   }
}
