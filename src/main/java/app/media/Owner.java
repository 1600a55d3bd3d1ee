/*
 * Base holder for name, description, notes and duration; the strings start empty rather than null.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

public class Owner {

    public String name = "";

    public String description = "";

    public String notes = "";

    public long duration;

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }
}
