/*
 * Tells DiffUtil how to match albums when the paged list changes. Identity is the id plus the
 * title, and content is the 320 photo alone.
 */
package c.b.b.h.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.data.model.Album;

import java.util.Objects;

public final class AlbumDiffCallback extends DiffUtil.ItemCallback<Album> {

    @Override
    public boolean areContentsTheSame(Album oldItem, Album newItem) {
        return Objects.equals(oldItem.photo320, newItem.photo320);
    }

    @Override
    public boolean areItemsTheSame(Album oldItem, Album newItem) {
        // Both id and title must match, so an album retitled under the same id counts as removed
        // and reinserted rather than changed.
        return oldItem.id == newItem.id
                && Objects.equals(oldItem.getTitle(), newItem.getTitle());
    }
}
