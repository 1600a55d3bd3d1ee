/*
 * Reacts to a filter toggle on the search screen by telling the VideoListLoader presenter that the
 * filters changed. Kinds 0 and 1 do exactly the same thing, the new checked state is not passed
 * on, and any other kind throws.
 */
package unnamed;

import android.widget.CompoundButton;

import app.albums.VideoListLoader;

import com.pelsanex.vkvideodownloader.fragment.SearchFragment;

public final class SearchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public SearchCheckedChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        if (i == 0) {
            ((VideoListLoader) ((SearchFragment) this.target).getPresenter()).onFilterChanged();
        } else if (i != 1) {
            throw null;
        } else {
            ((VideoListLoader) ((SearchFragment) this.target).getPresenter()).onFilterChanged();
        }
    }
}
