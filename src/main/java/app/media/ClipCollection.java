/*
 * Holds a mutable list of Album clips, empty on construction.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

public final class ClipCollection {

    public List<Album> clips = new ArrayList<>();
}
