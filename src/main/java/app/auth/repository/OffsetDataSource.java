/*
 * Feeds a PageLoader into the paging library by offset. The first page starts at 0, and each next
 * key is the previous key plus the size of the page that came back. loadBefore never delivers
 * anything, so the list only grows forward.
 */
package app.auth.repository;

import androidx.paging.PageKeyedDataSource;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Pages keyed by offset. An empty page, or a failed request, ends the list; a failed first page
 * also marks the source failed.
 */
public final class OffsetDataSource<T> extends PageKeyedDataSource<Integer, T> {
    public final PageLoader<T> loader;
    /**
     * Set by loadInitial when the first request throws. VideoRepositoryImpl.getVideos reads it to
     * hand out null in place of the list.
     */
    public boolean failed;

    public OffsetDataSource(PageLoader<T> loader) {
        this.loader = loader;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, T> callback) {
        List<T> page;
        try {
            page = this.loader.load(0, params.requestedLoadSize);
        } catch (IOException e) {
            this.failed = true;
            page = Collections.emptyList();
        }
        // There is no previous key. A 20-item first page makes the next key 20, and an empty page
        // gives null, which stops further loads.
        callback.onResult(page, null, page.isEmpty() ? null : page.size());
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, T> callback) {
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, T> callback) {
        List<T> page = load(params.key, params.requestedLoadSize);
        // For example, from key 20 a 20-item page gives the next key 40.
        callback.onResult(page, page.isEmpty() ? null : params.key + page.size());
    }

    private List<T> load(int offset, int count) {
        try {
            return this.loader.load(offset, count);
        } catch (IOException e) {
            return Collections.emptyList();
        }
    }
}
