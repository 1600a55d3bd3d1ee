/*
 * Catalog screen contract; as a LifecycleOwner it scopes the catalog observation to its own
 * lifetime.
 */
package app.albums;

import androidx.lifecycle.LifecycleOwner;

import app.data.model.Catalog;

public interface CatalogView extends LifecycleOwner {
    void setLoading(boolean z);

    void showCatalog(androidx.paging.PagedList<Catalog> list);

    void showEmpty();
}
