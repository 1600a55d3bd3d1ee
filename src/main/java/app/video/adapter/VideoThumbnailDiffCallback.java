/*
 * Diff rules for video thumbnails: id and date identify a video, and its row is redrawn when
 * either the title or the photo320 value changes.
 */
package app.video.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.data.model.Video;

import kotlin.jvm.internal.Intrinsics;

public final class VideoThumbnailDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldValue, Object newValue) {
        Video oldItem = (Video) oldValue;
        Video newItem = (Video) newValue;
        return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && Intrinsics.areEqual(oldItem.photo320, newItem.photo320);
    }

    @Override
    public boolean areItemsTheSame(Object oldValue, Object newValue) {
        Video oldItem = (Video) oldValue;
        Video newItem = (Video) newValue;
        // Two videos with the same id but a different date count as different items, so the old
        // row is removed and a new one inserted rather than updated.
        return oldItem.id == newItem.id && oldItem.date == newItem.date;
    }
}
