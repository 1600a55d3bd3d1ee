package app.fragment;

import androidx.recyclerview.widget.RecyclerView;

import c.b.b.h.holder.VideoViewHolder;
import app.video.adapter.SearchVideosAdapter;

import com.pelsanex.vkvideodownloader.fragment.AlbumFragment;

import d.b.a.a_2;
import d.b.b.h_2;

/**
 * Builds the album screen's video adapter. Each row tap is routed back to this fragment.
 */
public final class AlbumAdapterFactory extends h_2 implements a_2 {
   public final AlbumFragment fragment;

   public AlbumAdapterFactory(AlbumFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object a() {
      RecyclerView.Adapter<VideoViewHolder> adapter = new SearchVideosAdapter(new AlbumVideoClickHandler(this));
      // Stable ids must be set before the adapter is attached to a RecyclerView, because
      // RecyclerView rejects the change once observers exist.
      adapter.setHasStableIds(true);
      return adapter;
   }
}
