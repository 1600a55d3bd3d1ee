/*
 * Keeps an API client and two catalog-related DAOs as final fields; no method here reads them.
 */
package com.pelsanex.data.repository;

import app.api.VideoApi;

import com.pelsanex.data.db.CatalogDao;

/**
 * Holds what ApiModule.provideCacheRepository hands it.
 */
public final class CacheRepositoryImpl implements CacheRepository {
    public final VideoApi api;
    public final CatalogDao catalogDao;
    /**
     * This type is named in full because its simple name clashes with the imported CatalogDao.
     */
    public final app.data.db.CatalogDao videoDao;

    public CacheRepositoryImpl(VideoApi api, CatalogDao catalogDao, app.data.db.CatalogDao videoDao) {
        this.api = api;
        this.catalogDao = catalogDao;
        this.videoDao = videoDao;
    }
}
