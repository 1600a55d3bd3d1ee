package app.video.adapter;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Album;

import kotlin.jvm.functions.Function2;

/**
 * Reports check changes for the album at the holder's position when the box is toggled.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MultiSelectAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public CheckChangeListener(MultiSelectAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        int position = this.holder.getAdapterPosition();
        Album it = position == RecyclerView.NO_POSITION ? null : MultiSelectAdapter.getItemAt(this.adapter, position);
        // A null album at that position reports nothing.
        if (it != null) {
            Function2 checkListener = MultiSelectAdapter.getCheckListener(this.adapter);
            checkListener.invoke(it, isChecked);
        }
    }
}
