/*
 * Keeps the API client, the preference source and three DAOs as final fields set once in the
 * constructor; no method here reads them.
 */
package com.pelsanex.data.repository;

import app.api.VideoApi;
import app.data.db.AccountDao;
import app.data.db.CatalogItemDao;

import com.pelsanex.data.db.CatalogDao;
import com.pelsanex.data.local.LocalDataSource;

/**
 * Holds what ApiModule.provideAppRepository hands it.
 */
public final class AppRepositoryImpl implements AppRepository {
    public final VideoApi api;
    public final LocalDataSource localDataSource;
    /**
     * This is the com.pelsanex.data.db.CatalogDao interface, not the app.data.db type of the same
     * simple name.
     */
    public final CatalogDao catalogDao;
    public final AccountDao accountDao;
    public final CatalogItemDao catalogItemDao;

    public AppRepositoryImpl(VideoApi api, LocalDataSource localDataSource, CatalogDao catalogDao, AccountDao accountDao, CatalogItemDao catalogItemDao) {
        this.api = api;
        this.localDataSource = localDataSource;
        this.catalogDao = catalogDao;
        this.accountDao = accountDao;
        this.catalogItemDao = catalogItemDao;
    }
}
