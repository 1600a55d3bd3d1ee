/*
 * Handles two search-screen clicks by kind: 0 asks the VideoListLoader's view to show the filters,
 * doing nothing if no view is attached, and 1 opens the drawer layout's end-edge drawer. Any other
 * kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.remote.ViewIds;
import app.albums.VideoListLoader;
import app.albums.VideoListView;

import com.pelsanex.vkvideodownloader.fragment.SearchFragment;

public final class SearchDrawerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SearchDrawerClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            VideoListView videoListView = ((VideoListLoader) ((SearchFragment) this.target).getPresenter()).view;
            if (videoListView != null) {
                videoListView.showFilters();
            }
        } else if (i != 1) {
            throw null;
        } else {
            // 8388613 is Gravity.END
            ((DrawerLayout) ((SearchFragment) this.target).findCachedViewById(ViewIds.drawer_layout)).openDrawer(8388613);
        }
    }
}
