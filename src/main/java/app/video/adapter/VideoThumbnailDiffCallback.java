package app.video.adapter;

import b.u.a.p;

import app.data.model.Video;

import kotlin.jvm.internal.Intrinsics;

public final class VideoThumbnailDiffCallback extends p.c_2 {
    @Override
    public boolean a(Object oldValue, Object newValue) {
        Video oldItem = (Video) oldValue;
        Video newItem = (Video) newValue;
        // Contents match when the title and the thumbnail URL are both equal (null-safe).
        return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && Intrinsics.areEqual(oldItem.thumbnailUrl, newItem.thumbnailUrl);
    }

    @Override
    public boolean b(Object oldValue, Object newValue) {
        Video oldItem = (Video) oldValue;
        Video newItem = (Video) newValue;
        // Same video only when id and date both match.
        return oldItem.id == newItem.id && oldItem.date == newItem.date;
    }
}
