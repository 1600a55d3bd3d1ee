/*
 * Click handler that runs the show-more callback of a ProfileAdapter, reading it from the adapter
 * at each click.
 */
package app.video.adapter;

import android.view.View;

public final class ShowMoreClickListener implements View.OnClickListener {
    public final ProfileAdapter adapter;

    public ShowMoreClickListener(ProfileAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        ProfileAdapter.getShowMoreListener(this.adapter).invoke();
    }
}
