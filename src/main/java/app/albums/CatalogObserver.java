package app.albums;

import androidx.lifecycle.Observer;

import app.auth.model.Catalog;

/**
 * Treats a null catalog the same as an empty one. Both clear loading and show the empty state.
 */
public final class CatalogObserver<T> implements Observer<b.s.r<Catalog>> {
    public final CatalogView view;

    public CatalogObserver(CatalogView catalogView) {
        this.view = catalogView;
    }

    @Override
    public void onChanged(b.s.r<Catalog> catalog) {
        if (catalog == null || catalog.size() <= 0) {
            view.setLoading(false);
            view.showEmpty();
            return;
        }
        view.setLoading(false);
        view.showCatalog(catalog);
    }
}
