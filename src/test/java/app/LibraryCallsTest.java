package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import app.api2.CountFormatter;
import app.media.Likes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15: the helpers and models other code calls as a library. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    @Test
    public void formatsCounts() {
        assertEquals("999", CountFormatter.formatCount(999));
        assertEquals("1.5k", CountFormatter.formatCount(1534));
        assertEquals("2k", CountFormatter.formatCount(2000));
        assertEquals("12k", CountFormatter.formatCount(12345));
        assertEquals("-1.2M", CountFormatter.formatCount(-1200000));
        assertEquals("-2.1G", CountFormatter.formatCount(Integer.MIN_VALUE));
    }

    @Test
    public void likesSurviveAParcel() {
        Likes likes = new Likes();
        likes.active = true;
        likes.level = 42;
        Parcel parcel = Parcel.obtain();
        likes.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Likes back = Likes.CREATOR.createFromParcel(parcel);
        assertTrue(back.active);
        assertEquals(42, back.getLevel());
    }
}
