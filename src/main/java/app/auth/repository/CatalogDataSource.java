/*
 * Feeds catalog sections to the paging library in one direction only. loadInitial and loadAfter
 * both go through load, which always returns a CatalogResponse, either from the API or rebuilt
 * from the DAO. A network error therefore reaches the callbacks as a page rather than an
 * exception.
 */
package app.auth.repository;

import androidx.paging.PageKeyedDataSource;

import app.api.VideoApi;
import app.data.db.CatalogDao;
import app.data.model.Catalog;
import app.data.model.CatalogResponse;

import java.io.IOException;

/**
 * Catalog pages keyed by the API's "from" value, "" for the first page. Each section fetched is
 * stored with that key as its nextKey; when the API fails, the page is read back from the table
 * by the same key, and then it is the last page.
 */
public final class CatalogDataSource extends PageKeyedDataSource<String, Catalog> {
    public final VideoApi api;
    public final CatalogDao catalogDao;
    public final String filters;

    public CatalogDataSource(VideoApi api, CatalogDao catalogDao, String filters) {
        this.api = api;
        this.catalogDao = catalogDao;
        this.filters = filters;
    }

    @Override
    public void loadInitial(LoadInitialParams<String> params, LoadInitialCallback<String, Catalog> callback) {
        CatalogResponse page = load("", params.requestedLoadSize);
        // A null previous key tells the paging library that there is nothing before the first
        // page.
        callback.onResult(page.items, null, page.next);
    }

    /**
     * Never called after a null previous key, so it returns nothing.
     */
    @Override
    public void loadBefore(LoadParams<String> params, LoadCallback<String, Catalog> callback) {
    }

    @Override
    public void loadAfter(LoadParams<String> params, LoadCallback<String, Catalog> callback) {
        CatalogResponse page = load(params.key, params.requestedLoadSize);
        callback.onResult(page.items, page.next);
    }

    private CatalogResponse load(String key, int count) {
        CatalogResponse page = null;
        try {
            page = this.api.getCatalog(count, 10, key, this.filters).execute().body();
        } catch (IOException e) {
        }
        // A null body from an error reply and an IOException both end up here.
        if (page == null) {
            page = new CatalogResponse();
            page.items = this.catalogDao.queryByNextKeys(count, new String[]{key});
            return page;
        }
        for (Catalog catalog : page.items) {
            // Stamping each section with the key it was fetched by lets the fallback query find it
            // again by that same key.
            catalog.setNextKey(key);
        }
        this.catalogDao.insertAll(page.items);
        return page;
    }
}
