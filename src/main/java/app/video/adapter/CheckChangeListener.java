package app.video.adapter;

import android.widget.CompoundButton;

import app.data.model.Album;

import kotlin.jvm.functions.Function2;

/**
 * Reports check changes for the album at the position fixed when the listener was made.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MultiSelectAdapter adapter;
    public final int position;

    public CheckChangeListener(MultiSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        Album it = MultiSelectAdapter.getItemAt(this.adapter, this.position);
        // A null album at that position reports nothing.
        if (it != null) {
            Function2 checkListener = MultiSelectAdapter.getCheckListener(this.adapter);
            checkListener.invoke(it, isChecked);
        }
    }
}
