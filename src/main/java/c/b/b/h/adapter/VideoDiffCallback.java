/*
 * Lets DiffUtil treat two videos as one item when both id and owner id match. That item is redrawn
 * only when its title or 320 photo has changed, the same rules SectionDiffCallback keeps.
 */
package c.b.b.h.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.data.model.Video;

import java.util.Objects;

public final class VideoDiffCallback extends DiffUtil.ItemCallback<Video> {

    @Override
    public boolean areContentsTheSame(Video oldItem, Video newItem) {
        return Objects.equals(oldItem.getTitle(), newItem.getTitle())
                && Objects.equals(oldItem.photo320, newItem.photo320);
    }

    @Override
    public boolean areItemsTheSame(Video oldItem, Video newItem) {
        return oldItem.id == newItem.id
                && oldItem.ownerId == newItem.ownerId;
    }
}
