package com.pelsanex.data.repository;

/**
 * No member is called through this type; ApiModule.provideCacheRepository returns it.
 */
public interface CacheRepository {
}
