/*
 * Starts catalog loading for the attached view. It switches the loading indicator on, then
 * observes the repository's catalog for a fixed comma-separated list of sections, and the observer
 * turns loading off. attachView swaps the view used by later loads.
 */
package app.albums;

import app.auth.repository.CatalogRepository;
import app.auth.repository.CatalogRepositoryImpl;

public final class CatalogPresenter implements CatalogLoader {
    public final CatalogRepository catalogRepository;
    public CatalogView view;

    public CatalogPresenter(CatalogView catalogView, CatalogRepository catalogRepository) {
        this.view = catalogView;
        this.catalogRepository = catalogRepository;
    }

    public void loadCatalog() {
        // The view is read once here, so a view attached during this call is only used by the next
        // load.
        CatalogView catalogView = this.view;
        if (catalogView != null) {
            catalogView.setLoading(true);
        }
        if (catalogView != null) {
            ((CatalogRepositoryImpl) this.catalogRepository).getCatalog("feed,ugc,top,series,other").observe(catalogView, new CatalogObserver(catalogView));
        }
    }

    public void attachView(CatalogView catalogView) {
        this.view = catalogView;
    }
}
