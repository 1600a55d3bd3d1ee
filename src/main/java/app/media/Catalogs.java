package app.media;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class Catalogs {

    @NotNull
    public final List<Catalog> catalogs;

    @Nullable
    public final String label;

    // The two trailing lists are not kept; bit 2 of the mask resets the label to null.
    public Catalogs(@NotNull List<Catalog> catalogs, @Nullable String label, List firstList, List secondList, int defaultsMask) {
        // A mask with the 2 bit set, for example 2 or 3, discards the label passed in.
        if ((defaultsMask & 2) != 0) {
            label = null;
        }
        // A null catalog list throws NullPointerException only after the mask check.
        if (catalogs == null) {
            throw null;
        }
        this.catalogs = catalogs;
        this.label = label;
    }
}
