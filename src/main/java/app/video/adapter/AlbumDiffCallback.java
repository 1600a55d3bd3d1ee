package app.video.adapter;

import b.u.a.p;

import app.data.model.Album;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumDiffCallback extends p.c_2 {
    @Override
    public boolean a(Object oldValue, Object newValue) {
        Album oldItem = (Album) oldValue;
        Album newItem = (Album) newValue;
        // Only the cover URL is compared here (null-safe).
        return Intrinsics.areEqual(oldItem.coverUrl, newItem.coverUrl);
    }

    @Override
    public boolean b(Object oldValue, Object newValue) {
        Album oldItem = (Album) oldValue;
        Album newItem = (Album) newValue;
        // The same album needs both the same id and the same title.
        return oldItem.id == newItem.id && Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
    }
}
