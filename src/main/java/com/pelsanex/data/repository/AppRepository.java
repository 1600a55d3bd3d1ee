package com.pelsanex.data.repository;

/**
 * No member is called through this type; ApiModule.provideAppRepository returns it.
 */
public interface AppRepository {
}
