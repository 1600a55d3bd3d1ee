/*
 * Checks small helpers and models one call at a time: count formatting, Parcelable round trips of
 * the media models, CatalogEntry equality, and StringHelper's arithmetic and string routines. Each
 * test builds a value, passes it through a single call and compares the result with a literal. The
 * written helper writes a model and rewinds the parcel so that the model's CREATOR can read it
 * back. The Robolectric runner provides a working Parcel on the JVM.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import app.api2.CountFormatter;
import app.media.CatalogEntry;
import app.media.Likes;
import app.util.StringHelper;
import app.media.Quality;
import app.media.Reposts;
import app.media.StreamSource;
import app.media.Video;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The helpers and models other code calls as a library. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    @Test
    public void formatsCounts() {
        // Values under a thousand print unchanged. 1534 gives "1.5k" with one decimal, 2000 drops
        // the trailing ".0" to give "2k", and 12345 gives "12k" with no decimal at all.
        assertEquals("999", CountFormatter.formatCount(999));
        assertEquals("1.5k", CountFormatter.formatCount(1534));
        assertEquals("2k", CountFormatter.formatCount(2000));
        assertEquals("12k", CountFormatter.formatCount(12345));
        assertEquals("-1.2M", CountFormatter.formatCount(-1200000));
        // Integer.MIN_VALUE, -2147483648, is the one int whose magnitude has no positive int. The
        // expected text still keeps the minus sign and shows one decimal.
        assertEquals("-2.1G", CountFormatter.formatCount(Integer.MIN_VALUE));
    }

    /**
     * The value is written with flags 0, then the read position is moved back to the start.
     * Without setDataPosition(0), the creator would begin reading past the data just written.
     */
    private static Parcel written(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void mediaModelsSurviveAParcel() {
        Likes likes = new Likes();
        likes.active = true;
        likes.level = 42;
        // The level is read back through getLevel, so that getter has to return the value the
        // creator restored.
        Likes likesBack = Likes.CREATOR.createFromParcel(written(likes));
        assertTrue(likesBack.active);
        assertEquals(42, likesBack.getLevel());

        Reposts reposts = new Reposts();
        reposts.index = 3;
        reposts.selected = true;
        Reposts repostsBack = Reposts.CREATOR.createFromParcel(written(reposts));
        assertEquals(3, repostsBack.index);
        assertTrue(repostsBack.selected);

        // The creator gives a Video back, with MediaItem's fields (a null Integer stays null) and its own.
        Video video = new Video();
        video.episode = null;
        video.title = "Harbour";
        video.width = 1280;
        video.views = 15000;
        video.duration = 61L;
        video.url = "http://127.0.0.1/v.mp4";
        video.player = "http://127.0.0.1/player";
        video.watched = true;
        Video videoBack = (Video) Video.CREATOR.createFromParcel(written(video));
        assertEquals("Harbour", videoBack.getTitle());
        assertEquals(1280, videoBack.width);
        assertEquals(Integer.valueOf(15000), videoBack.views);
        assertNull(videoBack.episode);
        assertEquals(61L, videoBack.duration);
        assertEquals("http://127.0.0.1/v.mp4", videoBack.url);
        assertEquals("http://127.0.0.1/player", videoBack.player);
        assertTrue(videoBack.getWatched());
        // live is never set before writing, so it has to come back as its default, false.
        assertFalse(videoBack.live);

        // The Quality enum is written too, and it has to come back as the same constant.
        StreamSource source = StreamSource.CREATOR.createFromParcel(written(new StreamSource("http://127.0.0.1/720.mp4", Quality.P720)));
        assertEquals("http://127.0.0.1/720.mp4", source.url);
        assertEquals(Quality.P720, source.quality);
    }

    /** Catalog entries are equal by their size alone, and hash alike as they compare. */
    @Test
    public void catalogEntriesEqualBySize() {
        CatalogEntry harbour = new CatalogEntry();
        harbour.name = "Harbour";
        harbour.width = 1280;
        harbour.height = 720;
        CatalogEntry lighthouse = new CatalogEntry();
        lighthouse.name = "Lighthouse";
        lighthouse.width = 1280;
        lighthouse.height = 720;
        // The names differ but width and height match, so equals must ignore name. The HashSet
        // keeping one element shows that hashCode agrees with equals.
        assertEquals(harbour, lighthouse);
        assertEquals(1, new HashSet<>(Arrays.asList(harbour, lighthouse)).size());
    }

    @Test
    public void stringHelperRules() {
        // A running hash: offset * 31 + value, then offset2 added; a long folds its two halves.
        assertEquals(3 * 31 + 7 + 100, StringHelper.intOffset(7, 3, 100));
        // The long folds as v ^ (v >>> 32). For 0x100000002 that is 0x100000002 ^ 0x1 =
        // 0x100000003, which casts to int 3. With offset 1 and offset2 0 the result is 1 * 31 + 3
        // + 0 = 34.
        assertEquals(31 + (int) (0x100000002L ^ 1L), StringHelper.intOffsetLong(0x100000002L, 1, 0));
        assertEquals(11f, StringHelper.fma(5, 1, 2, 3), 0f);
        // A null string counts as the four characters of "null", so 4 + 2 = 6, consistent with
        // concatObj below.
        assertEquals(6, StringHelper.length(null, 2));
        assertEquals("anull", StringHelper.concatObj("a", null));
        assertEquals("x1y2", StringHelper.concatSbTwoInts(1, "x", 1, "y", 2));
        // For an anonymous class the helper returns the text "null", not a null reference.
        assertEquals("null", StringHelper.getSimpleName(new Object() { }));
    }
}
