/*
 * Builds a live paged catalog for each call from a CatalogDataSourceFactory for the given filters,
 * so each list falls back to the DAO on its own when the API fails.
 */
package app.auth.repository;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.api.VideoApi;
import app.data.db.CatalogDao;
import app.data.model.Catalog;

/**
 * Serves the catalog from the API, keeping each page in the catalogs table for when the API
 * cannot be reached.
 */
public final class CatalogRepositoryImpl implements CatalogRepository {
    public final VideoApi api;
    public final CatalogDao catalogDao;

    public CatalogRepositoryImpl(VideoApi api, CatalogDao catalogDao) {
        this.api = api;
        this.catalogDao = catalogDao;
    }

    @Override
    public LiveData<PagedList<Catalog>> getCatalog(String filters) {
        // Page size 10 sets requestedLoadSize: 10 for each later page and, by the paging library's
        // default, 30 for the first.
        return new LivePagedListBuilder<>(new CatalogDataSourceFactory(this.api, this.catalogDao, filters), 10).build();
    }
}
