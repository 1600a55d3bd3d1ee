/*
 * Diff rules for catalog sections: a section keeps its identity while both name and id match, and
 * it is rebound when its item list no longer equals the old one.
 */
package app.video.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.data.model.Catalog;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldValue, Object newValue) {
        Catalog oldItem = (Catalog) oldValue;
        Catalog newItem = (Catalog) newValue;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses the list's equals,
        // which compares the entries one by one in order.
        return Intrinsics.areEqual(oldItem.items, newItem.items);
    }

    @Override
    public boolean areItemsTheSame(Object oldValue, Object newValue) {
        Catalog oldItem = (Catalog) oldValue;
        Catalog newItem = (Catalog) newValue;
        return Intrinsics.areEqual(oldItem.name, newItem.name) && Intrinsics.areEqual(oldItem.id, newItem.id);
    }
}
