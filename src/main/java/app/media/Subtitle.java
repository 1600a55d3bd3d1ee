/*
 * Owner subclass adding label, language and media strings, each starting empty; only label and
 * language have setters.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

public final class Subtitle extends Owner {

    public String label = "";

    public String language = "";

    public String media = "";

    public final void setLanguage(@NotNull String language) {
        this.language = language;
    }

    public final void setLabel(@NotNull String label) {
        this.label = label;
    }
}
