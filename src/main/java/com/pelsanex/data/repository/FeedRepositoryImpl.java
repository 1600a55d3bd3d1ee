/*
 * Keeps an API client, the preference source, a CatalogItemDao and a CatalogDao2 as final fields
 * set once in the constructor; no method here reads them.
 */
package com.pelsanex.data.repository;

import app.api.VideoApi;
import app.data.db.CatalogDao2;
import app.data.db.CatalogItemDao;

import com.pelsanex.data.local.LocalDataSource;

/**
 * Holds what ApiModule.provideFeedRepository hands it.
 */
public final class FeedRepositoryImpl implements FeedRepository {
    public final VideoApi api;
    public final LocalDataSource localDataSource;
    public final CatalogItemDao catalogItemDao;
    /**
     * Despite the field's name, its type is CatalogDao2 rather than either CatalogDao.
     */
    public final CatalogDao2 catalogDao;

    public FeedRepositoryImpl(VideoApi api, LocalDataSource localDataSource, CatalogItemDao catalogItemDao, CatalogDao2 catalogDao) {
        this.api = api;
        this.localDataSource = localDataSource;
        this.catalogItemDao = catalogItemDao;
        this.catalogDao = catalogDao;
    }
}
