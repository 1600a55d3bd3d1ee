/*
 * Immutable grouping of videos with optional subtitle and option lists; the constructor rejects a
 * null items list by throwing NullPointerException but accepts null for the other two.
 */
package app.media;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class Section {
    @NotNull
    public final List<Video> items;
    @Nullable
    public final List<Subtitle> subtitles;
    @Nullable
    public final List<Options> options;

    public Section(int count, @NotNull List<Video> items, @Nullable List<Subtitle> subtitles, @Nullable List<Options> options) {
        if (items == null) {
            throw null;
        }
        this.items = items;
        this.subtitles = subtitles;
        this.options = options;
    }

}
