/*
 * Paged adapter of album rows, each a check box labelled with the album title whose toggles go to
 * a callback given at construction. A full bind sets the label and attaches a fresh change
 * listener, while a partial bind with a payload list of ids only updates the check state. In both
 * paths the listener is detached while code changes the box, so only user toggles reach the
 * callback. Rows are matched by AlbumDiffCallback.
 */
package app.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.data.model.Album;
import app.remote.ViewIds;
import c.b.b.h.holder.AlbumViewHolder;

import com.pelsanex.vkvideodownloader.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MultiSelectAdapter extends PagedListAdapter {
    /**
     * Shared by all instances; rows are diffed by id and title, and photo320 decides whether a row
     * is redrawn.
     */
    public static final DiffUtil.ItemCallback<Album> DIFF_CALLBACK = new AlbumDiffCallback();
    public final Function2<Album, Boolean, Unit> onCheckChange;

    /**
     * For a partial bind, only the first payload is read, and only when it is a non-empty list
     * whose first element is an Integer. Any other first payload leaves the row untouched, while
     * an empty payload list falls back to a full bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        RecyclerView.ViewHolder albumHolder = (AlbumViewHolder) holder;
        if (!payloads.isEmpty()) {
            Object payload = payloads.get(0);
            if (payload instanceof List && !((Collection) payload).isEmpty() && ((List) payload).get(0) instanceof Integer) {
                Iterator iterator = ((Iterable) payload).iterator();
                // The box is set without the listener, so the caller's callback is not fired.
                CheckBox box = (CheckBox) albumHolder.itemView.findViewById(ViewIds.checkBox);
                box.setOnCheckedChangeListener(null);

                // Each id sets the check box again until one is the album's id.
                while (iterator.hasNext()) {
                    Object id = iterator.next();
                    View itemView = albumHolder.itemView;
                    CheckBox checkBox = (CheckBox) itemView.findViewById(ViewIds.checkBox);
                    Album album = (Album) this.getItem(position);
                    // The album id is boxed so it compares equal to an Integer payload element,
                    // and a missing album compares as null and unchecks the box. Example: ids [4,
                    // 9] check the box for album 9 on the second pass, while for album 5 both
                    // passes leave it unchecked.
                    checkBox.setChecked(Intrinsics.areEqual(album != null ? Integer.valueOf(album.id) : null, id));
                    if (checkBox.isChecked()) {
                        break;
                    }
                }
                // A new listener replaces the one removed above, so user toggles are reported
                // again after the update.
                box.setOnCheckedChangeListener(new CheckChangeListener(this, albumHolder));
            }
        } else {
            this.onBindViewHolder(albumHolder, position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder albumHolder = (AlbumViewHolder) holder;
        // The old listener is removed before the view is updated.
        View holderView = albumHolder.itemView;
        ((CheckBox) holderView.findViewById(ViewIds.checkBox)).setOnCheckedChangeListener(null);
        Album album;
        // The count check guards positions past the end, and a null placeholder item leaves the
        // previous label in place.
        if (this.getItemCount() > position && (album = (Album) this.getItem(position)) != null) {
            View itemView = albumHolder.itemView;
            CheckBox checkBox = (CheckBox) itemView.findViewById(ViewIds.checkBox);
            checkBox.setText(album.getTitle());
        }

        // The new listener reads the holder's position when the box is toggled, so a move without
        // a rebind still reports the album now at that row.
        View boundView = albumHolder.itemView;
        ((CheckBox) boundView.findViewById(ViewIds.checkBox)).setOnCheckedChangeListener(new CheckChangeListener(this, albumHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a freshly inflated row; no listener is attached here, because binding
        // attaches it.
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_video_multiselect, parent, false));
    }

    /**
     * The static accessors let CheckChangeListener read the adapter's items and callback; getItem
     * returns null for a placeholder.
     */
    public static final Album getItemAt(MultiSelectAdapter adapter, int position) {
        return (Album) adapter.getItem(position);
    }

    public static final Function2 getCheckListener(MultiSelectAdapter adapter) {
        return adapter.onCheckChange;
    }

    /**
     * The callback receives the album and its new checked state, and the wildcard type is narrowed
     * by an unchecked cast.
     */
    public MultiSelectAdapter(Function2<? super Album, ? super Boolean, Unit> onChangedListener) {
        super(DIFF_CALLBACK);
        this.onCheckChange = (Function2<Album, Boolean, Unit>) onChangedListener;
    }
}
