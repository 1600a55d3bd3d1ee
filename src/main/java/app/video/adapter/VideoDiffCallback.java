/*
 * Diff rules for videos: id and date together identify a video, and a change in title or owner id
 * makes its row redraw.
 */
package app.video.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.data.model.Video;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldValue, Object newValue) {
        Video oldItem = (Video) oldValue;
        Video newItem = (Video) newValue;
        // A video whose thumbnail alone changes counts as unchanged and keeps its old image.
        return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && oldItem.ownerId == newItem.getOwnerId();
    }

    @Override
    public boolean areItemsTheSame(Object oldValue, Object newValue) {
        Video oldItem = (Video) oldValue;
        Video newItem = (Video) newValue;
        return oldItem.id == newItem.id && oldItem.date == newItem.date;
    }
}
