/*
 * Reloads albums when the user pulls to refresh. The fragment's presenter must be an
 * AlbumsPresenter, because it is cast to one on every refresh.
 */
package app.albums;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsanex.vkvideodownloader.base.AlbumsFragment;

public final class AlbumsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AlbumsFragment fragment;

    public AlbumsRefreshListener(AlbumsFragment albumsFragment) {
        this.fragment = albumsFragment;
    }

    @Override
    public final void onRefresh() {
        ((AlbumsPresenter) this.fragment.getPresenter()).loadAlbums();
    }
}
