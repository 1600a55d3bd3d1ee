/*
 * Fetches count items from offset for OffsetDataSource, which treats a thrown IOException as an
 * empty page.
 */
package app.auth.repository;

import java.io.IOException;
import java.util.List;

/**
 * One page of a list the API serves by offset. Called on the paging thread.
 */
public interface PageLoader<T> {
    List<T> load(int offset, int count) throws IOException;
}
