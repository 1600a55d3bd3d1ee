/*
 * Builds the album screen's video list adapter on demand: a SearchVideosAdapter whose clicks go
 * through AlbumVideoClickHandler to the fragment's goToVideo.
 */
package app.fragment;

import androidx.recyclerview.widget.RecyclerView;

import c.b.b.h.holder.VideoViewHolder;
import app.video.adapter.SearchVideosAdapter;

import com.pelsanex.vkvideodownloader.fragment.AlbumFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlbumAdapterFactory extends Lambda implements Function0 {
   public final AlbumFragment fragment;

   public AlbumAdapterFactory(AlbumFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      RecyclerView.Adapter<VideoViewHolder> adapter = new SearchVideosAdapter(new AlbumVideoClickHandler(this));
      // RecyclerView rejects this call once the adapter has observers, so stable IDs are enabled
      // here, before the adapter is attached.
      adapter.setHasStableIds(true);
      return adapter;
   }
}
