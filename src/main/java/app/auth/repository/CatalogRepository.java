/*
 * Declares one call: the chosen catalog sections as a LiveData paged list.
 */
package app.auth.repository;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.data.model.Catalog;

/**
 * The catalog sections named by filters (comma-separated section ids).
 */
public interface CatalogRepository {
    LiveData<PagedList<Catalog>> getCatalog(String filters);
}
