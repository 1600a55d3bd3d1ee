package app.albums;

import androidx.lifecycle.LifecycleOwner;

import app.auth.model.Catalog;

/**
 * View for the catalog. Loading is cleared before either content or the empty state is shown.
 */
public interface CatalogView extends LifecycleOwner {
    void setLoading(boolean z);

    void showCatalog(b.s.r<Catalog> list);

    void showEmpty();
}
