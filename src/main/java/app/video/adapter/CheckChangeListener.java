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
        // A row that is being removed has no position, and its toggle is ignored.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Album it = MultiSelectAdapter.getItemAt(this.adapter, this.holder.getAdapterPosition());
        // A null album at that position reports nothing.
        if (it != null) {
            Function2 checkListener = MultiSelectAdapter.getCheckListener(this.adapter);
            checkListener.invoke(it, isChecked);
        }
    }
}
