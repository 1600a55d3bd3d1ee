/*
 * Hands the paging library a new OffsetDataSource on every create, all sharing one PageLoader, so
 * each new source starts with failed set to false.
 */
package app.auth.repository;

import androidx.paging.DataSource;

public final class OffsetDataSourceFactory<T> extends DataSource.Factory<Integer, T> {
    public final PageLoader<T> loader;

    public OffsetDataSourceFactory(PageLoader<T> loader) {
        this.loader = loader;
    }

    @Override
    public DataSource<Integer, T> create() {
        return new OffsetDataSource<>(this.loader);
    }
}
