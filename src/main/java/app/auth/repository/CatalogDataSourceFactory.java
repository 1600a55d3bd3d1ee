/*
 * Creates a new CatalogDataSource on each call to create, all sharing the same API, DAO and
 * filters. The paging library calls create again whenever a source is invalidated, so every new
 * source serves the same catalog.
 */
package app.auth.repository;

import androidx.paging.DataSource;

import app.api.VideoApi;
import app.data.db.CatalogDao;
import app.data.model.Catalog;

public final class CatalogDataSourceFactory extends DataSource.Factory<String, Catalog> {
    public final VideoApi api;
    public final CatalogDao catalogDao;
    public final String filters;

    public CatalogDataSourceFactory(VideoApi api, CatalogDao catalogDao, String filters) {
        this.api = api;
        this.catalogDao = catalogDao;
        this.filters = filters;
    }

    @Override
    public DataSource<String, Catalog> create() {
        return new CatalogDataSource(this.api, this.catalogDao, this.filters);
    }
}
