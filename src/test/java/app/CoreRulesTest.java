/*
 * Pins down behaviour the app's helpers must keep, running under Robolectric so real views,
 * RecyclerViews and an ExoPlayer can be built without a device. The snap and spacing tests build a
 * laid-out list with the list helper and check snap choices, snap distances and item offsets in
 * pixels. The converter tests drive the Gson converters and the Result call adapter factory with
 * reflected return types. The audio test feeds focus changes straight to the player's focus
 * listener and checks volume, play state and what listeners heard.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.GsonConverterFactory;
import app.api2.ResultCallAdapterFactory;
import app.media.Result;
import app.player.audio.PlaybackPlayer;
import app.ui.snap.GravitySnapCalculator;
import app.ui.snap.GravitySnapHelper;
import app.ui.snap.SpacingItemDecoration;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/** The rules the screens rest on: snapping, list spacing, JSON conversion, call adaptation, audio focus. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    /**
     * Passed where the factories take parameter and method annotations; none are needed here.
     */
    private static final Annotation[] NONE = new Annotation[0];

    /** A horizontal list 250 px wide of ten items 100 px wide, laid out with the first item at offset. */
    private static RecyclerView list(int orientation, int offset) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView recyclerView = new RecyclerView(context);
        // The orientation is a parameter, so the spacing test can use the same list stacked
        // vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, orientation, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // Every item is a fixed 100 by 100 px, which makes all the pixel figures in the
                // tests exact.
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Ten items are more than fit in 250 px, so there are always items past the end.
                return 10;
            }
        });
        // A negative offset pulls item 0 back: offset 30 places it at -30..70 and item 1 at
        // 70..170. It is set before layout, so the first layout uses it.
        layoutManager.scrollToPositionWithOffset(0, -offset);
        // Measuring and laying out by hand at 250 by 250 gives the children real positions without
        // attaching the list to a window.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 250, 250);
        return recyclerView;
    }

    @Test
    public void snapAcceptsOnlySingleEdgeGravities() {
        for (int gravity : new int[]{Gravity.START, Gravity.END, Gravity.TOP, Gravity.BOTTOM}) {
            // Each single edge is kept exactly as given.
            assertEquals(gravity, new GravitySnapCalculator(gravity, false, null).gravity);
        }
        // Centre, a corner made of two edges, and the absolute LEFT are all refused.
        for (int gravity : new int[]{Gravity.CENTER, Gravity.START | Gravity.TOP, Gravity.LEFT}) {
            try {
                new GravitySnapCalculator(gravity, false, null);
                fail("gravity " + gravity + " accepted");
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void startSnapPicksTheMostlyVisibleFirstItemOrTheNext() {
        RecyclerView recyclerView = list(RecyclerView.HORIZONTAL, 30);
        GravitySnapHelper helper = new GravitySnapHelper(Gravity.START, false, null, 0);
        helper.attachToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Item 0 shows 70 of its 100 px, so it is the snap view, 30 px back.
        View snapView = helper.findSnapView(layoutManager);
        assertSame(layoutManager.findViewByPosition(0), snapView);
        // The x distance is negative, a scroll back; y stays 0 in a horizontal list.
        assertArrayEquals(new int[]{-30, 0}, helper.calculateDistanceToFinalSnap(layoutManager, snapView));

        // Item 0 shows 40 px only, so item 1 (starting at 40) is chosen, 40 px ahead.
        recyclerView = list(RecyclerView.HORIZONTAL, 60);
        // The calculator is used on its own here, without a helper attached.
        GravitySnapCalculator calculator = new GravitySnapCalculator(Gravity.START, false, null);
        layoutManager = recyclerView.getLayoutManager();
        snapView = calculator.findSnapView(layoutManager);
        assertSame(layoutManager.findViewByPosition(1), snapView);
        // Finding a snap view marks a snap as pending; the end-snap test shows the flag stays
        // false when no view is found.
        assertTrue(calculator.snapPending);
        assertArrayEquals(new int[]{40, 0}, calculator.calculateDistanceToFinalSnap(layoutManager, snapView));
    }

    @Test
    public void endSnapAtTheListStartSnapsOnlyWithSnapToEdge() {
        RecyclerView recyclerView = list(RecyclerView.HORIZONTAL, 0);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        GravitySnapCalculator calculator = new GravitySnapCalculator(Gravity.END, false, null);
        // At offset 0 the list sits at its very start, and without snap to edge no view is chosen.
        assertNull(calculator.findSnapView(layoutManager));
        assertFalse(calculator.snapPending);

        calculator = new GravitySnapCalculator(Gravity.END, true, null);
        View snapView = calculator.findSnapView(layoutManager);
        // The last visible item (200..300) ends 50 px past the 250 px end.
        assertSame(layoutManager.findViewByPosition(2), snapView);
        // Item 2 spans 200..300, so scrolling 50 px forward lines its end up with the list end at
        // 250.
        assertArrayEquals(new int[]{50, 0}, calculator.calculateDistanceToFinalSnap(layoutManager, snapView));
        // The fling target expected here is position 1.
        assertEquals(1, calculator.findTargetSnapPosition(recyclerView));
        try {
            // A null layout manager is refused with IllegalArgumentException rather than ignored.
            calculator.findSnapView(null);
            fail("null layout manager accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void spacingGoesAroundEveryItemAndOnTopOnlyWhereTheOrientationSaysSo() {
        // Vertical this time, so item 0 spans 0..100 and item 1 spans 100..200.
        RecyclerView recyclerView = list(RecyclerView.VERTICAL, 0);
        View first = recyclerView.getLayoutManager().findViewByPosition(0);
        View second = recyclerView.getLayoutManager().findViewByPosition(1);
        RecyclerView.State state = new RecyclerView.State();
        Rect rect = new Rect();

        // 8 px on every side of item 0, the top included.
        new SpacingItemDecoration(1, 8).getItemOffsets(rect, first, recyclerView, state);
        assertEquals(new Rect(8, 8, 8, 8), rect);
        // The same rect is reused, so the top of 0 shows that each call sets every side rather
        // than keeping the last result.
        new SpacingItemDecoration(1, 8).getItemOffsets(rect, second, recyclerView, state);
        assertEquals(new Rect(8, 0, 8, 8), rect);
        // With 0 as the first argument, even the first item gets no top spacing.
        new SpacingItemDecoration(0, 8).getItemOffsets(rect, first, recyclerView, state);
        assertEquals(new Rect(8, 0, 8, 8), rect);
        // With 2, item 1 also gets top spacing.
        new SpacingItemDecoration(2, 8).getItemOffsets(rect, second, recyclerView, state);
        assertEquals(new Rect(8, 8, 8, 8), rect);
        try {
            // A null state is refused too.
            new SpacingItemDecoration(1, 8).getItemOffsets(rect, first, recyclerView, null);
            fail("null state accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * Gson reads and writes these fields by reflection; the expected JSON lists name before count,
     * as they are declared.
     */
    static final class Item {
        String name;
        int count;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void gsonConvertersRoundTripJson() throws Exception {
        GsonConverterFactory factory = new GsonConverterFactory(new Gson());
        Item item = new Item();
        item.name = "clip";
        item.count = 3;

        RequestBody body = ((Converter<Item, RequestBody>) factory.requestBodyConverter(Item.class, NONE, NONE, null)).convert(item);
        // The request body is labelled as JSON in UTF-8.
        assertEquals(MediaType.get("application/json; charset=UTF-8"), body.contentType());
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String json = buffer.readUtf8();
        assertEquals("{\"name\":\"clip\",\"count\":3}", json);

        Converter<ResponseBody, Item> reader = (Converter<ResponseBody, Item>) factory.responseBodyConverter(Item.class, NONE, null);
        // Reading the written JSON back restores both fields.
        Item back = reader.convert(ResponseBody.create(MediaType.get("application/json"), json));
        assertEquals("clip", back.name);
        assertEquals(3, back.count);
        try {
            // Anything after the first JSON document must fail the read; either exception type is
            // accepted.
            reader.convert(ResponseBody.create(MediaType.get("application/json"), json + " {}"));
            fail("trailing JSON accepted");
        } catch (JsonIOException | IOException expected) {
        }
    }

    /** Return types the call adapter factory is asked about. */
    interface Shapes {
        /**
         * These methods are never called; only their generic return types are read.
         */
        List<String> plain();

        LiveData<String> notResult();

        @SuppressWarnings("rawtypes")
        LiveData<Result> rawResult();

        LiveData<Result<List<String>>> result();
    }

    private static Type returnType(String method) throws Exception {
        return Shapes.class.getDeclaredMethod(method).getGenericReturnType();
    }

    @Test
    public void callAdapterTakesOnlyLiveDataOfAParameterizedResult() throws Exception {
        ResultCallAdapterFactory factory = new ResultCallAdapterFactory();
        // A type that is not LiveData gives null, leaving the call to other factories.
        assertNull(factory.get(returnType("plain"), NONE, null));
        // LiveData of something other than Result, and LiveData of a raw Result, are refused
        // outright.
        for (String method : new String[]{"notResult", "rawResult"}) {
            try {
                factory.get(returnType(method), NONE, null);
                fail(method + " accepted");
            } catch (IllegalArgumentException expected) {
            }
        }
        CallAdapter<?, ?> adapter = factory.get(returnType("result"), NONE, null);
        // The response type is the Result's type argument, List<String>, taken from plain() so
        // both sides are the same reflected type.
        assertEquals(Shapes.class.getDeclaredMethod("plain").getGenericReturnType(), adapter.responseType());
    }

    @Test
    public void audioFocusPausesDucksAndResumesThePlayer() {
        Context context = RuntimeEnvironment.getApplication();
        SimpleExoPlayer exoPlayer = ExoPlayerFactory.newSimpleInstance(context);
        // The wrapper gets the system AudioManager and the ExoPlayer it drives; the test reads
        // state from both.
        PlaybackPlayer player = new PlaybackPlayer((AudioManager) context.getSystemService(Context.AUDIO_SERVICE), exoPlayer);
        List<Boolean> heard = new ArrayList<>();
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                heard.add(playWhenReady);
            }
        });
        // The test calls the focus listener directly instead of waiting for the system to call it.
        AudioManager.OnAudioFocusChangeListener focus = PlaybackPlayer.getAudioFocusListener(player);

        // Playing asks for focus; the granted focus starts the player at full volume.
        player.setPlayWhenReady(true);
        assertTrue(exoPlayer.getPlayWhenReady());
        assertEquals(1.0f, exoPlayer.getVolume(), 0f);

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // Ducking lowers the volume to 0.2 and keeps playing.
        assertEquals(0.2f, exoPlayer.getVolume(), 0f);
        assertTrue(exoPlayer.getPlayWhenReady());

        // A transient loss pauses the player but it still reads as playing, and a gain resumes it.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(exoPlayer.getPlayWhenReady());
        assertTrue(PlaybackPlayer.isPausedByFocus(player));
        // The wrapper still reports play-when-ready as true while the ExoPlayer itself is paused.
        assertTrue(player.getPlayWhenReady());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(exoPlayer.getPlayWhenReady());
        // Regaining focus also restores full volume.
        assertEquals(1.0f, exoPlayer.getVolume(), 0f);
        assertFalse(PlaybackPlayer.isPausedByFocus(player));

        // A permanent loss pauses for good: a later gain does not resume.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        // A permanent loss also clears the wrapper's own play flag, which the transient loss left
        // set.
        assertFalse(player.getPlayWhenReady());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(exoPlayer.getPlayWhenReady());

        // Paused, neither a duck nor a transient loss changes anything.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // The volume stays at the 1.0 restored by the earlier gain.
        assertEquals(1.0f, exoPlayer.getVolume(), 0f);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        // A transient loss while paused does not mark the player as paused by focus.
        assertFalse(PlaybackPlayer.isPausedByFocus(player));

        // Listeners heard: start, pause by transient loss (still active), resume, permanent pause.
        List<Boolean> expected = new ArrayList<>();
        expected.add(true);
        expected.add(true);
        expected.add(true);
        expected.add(false);
        // Ducks and volume changes add nothing, and neither does the gain after the permanent
        // loss, which leaves exactly four entries.
        assertEquals(expected, heard);
    }
}
