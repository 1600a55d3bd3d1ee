package app.video.adapter;

import b.u.a.p;

import app.data.model.Catalog;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogDiffCallback extends p.c_2 {
    @Override
    public boolean a(Object oldValue, Object newValue) {
        Catalog oldItem = (Catalog) oldValue;
        Catalog newItem = (Catalog) newValue;
        // Content equality compares the whole entry lists with equals (null-safe).
        return Intrinsics.areEqual(oldItem.entries, newItem.entries);
    }

    @Override
    public boolean b(Object oldValue, Object newValue) {
        Catalog oldItem = (Catalog) oldValue;
        Catalog newItem = (Catalog) newValue;
        // Same catalog only when both title and id match (null-safe).
        return Intrinsics.areEqual(oldItem.title, newItem.title) && Intrinsics.areEqual(oldItem.id, newItem.id);
    }
}
