/*
 * Ends the catalog loading state on every emission. It then shows the catalog, or shows the empty
 * state when the list is null or has size zero.
 */
package app.albums;

import androidx.lifecycle.Observer;

import app.data.model.Catalog;

public final class CatalogObserver<T> implements Observer<androidx.paging.PagedList<Catalog>> {
    public final CatalogView view;

    public CatalogObserver(CatalogView catalogView) {
        this.view = catalogView;
    }

    @Override
    public void onChanged(androidx.paging.PagedList<Catalog> catalog) {
        if (catalog == null || catalog.size() <= 0) {
            view.setLoading(false);
            view.showEmpty();
            return;
        }
        view.setLoading(false);
        view.showCatalog(catalog);
    }
}
