/*
 * Subclass of Owner adding setters for theme, locale, region and three flags; all its state lives
 * in the inherited Owner fields.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

// The setters accept values but keep nothing.
public final class Options extends Owner {

    public final void setTheme(@NotNull String theme) {

    }

    public final void setLocale(@NotNull String locale) {

    }

    public final void setRegion(@NotNull String region) {

    }

    public final void setEnabled(boolean enabled) {

    }

    public final void setMuted(boolean muted) {

    }

    public final void setAutoplay(boolean autoplay) {

    }
}
