/*
 * Has DiffUtil match videos by id and owner id. A matched video counts as changed, and its row is
 * rebound, when its title or 320 photo differs.
 */
package c.b.b.h.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.data.model.Video;

import java.util.Objects;

public final class SectionDiffCallback extends DiffUtil.ItemCallback<Video> {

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
