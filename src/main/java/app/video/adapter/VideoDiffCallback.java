package app.video.adapter;

import b.u.a.p;

import app.data.model.Video;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for the videos in SearchVideosAdapter.
 */
public final class VideoDiffCallback extends p.c_2 {
    @Override
    public boolean a(Object oldValue, Object newValue) {
        Video oldItem = (Video) oldValue;
        Video newItem = (Video) newValue;
        // True when titles match (null-safe) and owner ids are equal.
        return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && oldItem.ownerId == newItem.getOwnerId();
    }

    @Override
    public boolean b(Object oldValue, Object newValue) {
        Video oldItem = (Video) oldValue;
        Video newItem = (Video) newValue;
        // True only when both id and date match.
        return oldItem.id == newItem.id && oldItem.date == newItem.date;
    }
}
