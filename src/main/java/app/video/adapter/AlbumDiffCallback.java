/*
 * Diff rules for album lists: two entries are the same album when both their id and title match,
 * and the row is redrawn only when the photo320 value differs.
 */
package app.video.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.data.model.Album;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldValue, Object newValue) {
        Album oldItem = (Album) oldValue;
        Album newItem = (Album) newValue;
        // Since the title is part of identity, a renamed album counts as removed and inserted
        // rather than changed.
        return Intrinsics.areEqual(oldItem.photo320, newItem.photo320);
    }

    @Override
    public boolean areItemsTheSame(Object oldValue, Object newValue) {
        Album oldItem = (Album) oldValue;
        Album newItem = (Album) newValue;
        return oldItem.id == newItem.id && Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
    }
}
