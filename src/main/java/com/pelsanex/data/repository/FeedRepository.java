package com.pelsanex.data.repository;

/**
 * No member is called through this type; ApiModule.provideFeedRepository returns it.
 */
public interface FeedRepository {
}
