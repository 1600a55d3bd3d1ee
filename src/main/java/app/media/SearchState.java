/*
 * Mutable bag of search context: query, category, label, source, timestamp and an optional tag,
 * plus a login status that defaults to OK and a nullable share target.
 */
package app.media;

import app.auth.LoginStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchState {

    public LoginStatus status = LoginStatus.OK;

    public String query;

    public String category;

    public String label;

    public String source;

    public Long timestamp;

    @Nullable
    public String tag;

    @Nullable
    public ShareTarget target;

    public final void setStatus(@NotNull LoginStatus status) {
        this.status = status;
    }

    public final void setTarget(@Nullable ShareTarget target) {
        this.target = target;
    }
}
