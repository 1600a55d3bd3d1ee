/*
 * Hands a tapped video row to the adapter's callback along with its poster view, after naming that
 * poster for a shared-element transition.
 */
package c.b.b.h.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Video;
import c.b.b.h.holder.VideoViewHolder2;

import kotlin.jvm.functions.Function2;

public final class SectionClickListener implements View.OnClickListener {
    public final VideoViewHolder2 holder;
    public final SectionAdapter adapter;

    @Override
    public final void onClick(View v) {
        // A row that is being removed has no position, and its tap is ignored.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // Naming the poster at tap time ties the name to the row's current position, e.g. position
        // 3 gives transition_name_3, because the adapter sets no name when binding.
        holder.poster.setTransitionName("transition_name_" + holder.getAdapterPosition());
        Function2 clickListener = SectionAdapter.clickListenerOf(adapter);
        Video video = SectionAdapter.sectionAt(adapter, holder.getAdapterPosition());
        if (video == null) {
            throw new NullPointerException();
        }
        clickListener.invoke(video, holder.poster);
    }

    public SectionClickListener(VideoViewHolder2 holder, SectionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
