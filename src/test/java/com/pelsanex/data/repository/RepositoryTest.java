/*
 * Runs one ordered scenario against the test API server and a Room database. It signs in through
 * the preference store, stores the session in settings, then loads catalogs, favourite videos, a
 * like and albums through the repositories. The interceptor is installed first from the same
 * context whose settings receive the token. Paged results arrive as LiveData, so first swaps in an
 * inline task executor. That way the first page is loaded and delivered before observeForever
 * returns.
 */
package com.pelsanex.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import app.api.VideoApi;
import app.api2.ApiModule;
import app.auth.repository.AlbumRepositoryImpl;
import app.auth.repository.CatalogRepositoryImpl;
import app.auth.repository.VideoRepositoryImpl;
import app.data.model.Album;
import app.data.model.Catalog;
import app.data.model.Likes;
import app.data.model.TokenResponse;
import app.data.model.Video;
import app.data.model.VkResponse;
import app.network.auth.AuthHeaderInterceptor;
import com.pelsanex.data.db.AppDatabase;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stores and repositories against the stand-in API server and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest extends com.pelsanex.vkvideodownloader.ServerSupport {

    /** Paging runs its loads and hands over its lists on the calling thread. */
    private static <T> PagedList<T> first(LiveData<PagedList<T>> data) {
        // Disk and main-thread work both run inline, so observing starts the initial load and
        // delivers the list on this thread before the call returns.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        // A one-element array, because a lambda can only capture effectively final locals.
        Object[] value = new Object[1];
        data.observeForever(list -> value[0] = list);
        // Clearing the delegate restores the default executor for code that runs afterwards.
        ArchTaskExecutor.getInstance().setDelegate(null);
        // Unchecked cast of whatever the observer received; null if nothing was delivered.
        return (PagedList<T>) value[0];
    }

    @Test
    public void signsInThenLoadsThroughTheRepositories() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApiModule.setInterceptor(new AuthHeaderInterceptor(context));
        PreferenceStore store = ApiModule.provideUserRepository(context);
        // Clearing settings first makes hasToken false, however earlier tests left them.
        store.settings.clear();
        assertFalse(store.settings.hasToken());
        // A wrong password gives an HTTP 401 response from execute(), not an exception.
        assertEquals(401, store.signIn("alex@example.test", "wrong", null, null, null).execute().code());

        TokenResponse token = store.signIn("alex@example.test", "river-stone-42", null, null, null).execute().body();
        // The test copies the token and user id into settings. The user id is stored as a string
        // and read back as "1".
        store.settings.setToken(token.accessToken);
        store.settings.setUserId(String.valueOf(token.userId));
        assertTrue(store.settings.hasToken());
        assertEquals("1", store.settings.getUserId());
        store.settings.setSelectedQuality(2);
        assertEquals(2, store.settings.getSelectedQuality());
        assertEquals("Nell Ardent", store.getOwner("4").execute().body().items.get(0).name);

        VideoApi api = ApiModule.getVkApi();
        AppDatabase database = AppDatabase.buildDatabase(context);
        // Five comma-separated section ids give five catalogs in the first page.
        PagedList<Catalog> catalog = first(new CatalogRepositoryImpl(api, database.getVideoDao()).getCatalog("feed,ugc,top,series,other"));
        assertEquals(5, catalog.size());
        assertEquals("feed", catalog.get(0).id);
        // Kept in the catalogs table under the key of the page they came with.
        assertEquals(5, database.getVideoDao().queryByNextKeys(10, new String[] {""}).size());
        // Closed here because the repositories below use only the API.
        database.close();

        VideoRepositoryImpl videos = new VideoRepositoryImpl(api);
        PagedList<Video> faves = first(videos.getVideos());
        assertEquals(8, faves.size());
        assertEquals(-101, faves.get(0).ownerId);
        assertEquals(2, faves.get(0).id);
        // Owner and video ids are passed as strings. The like count in the body comes from the
        // server's reply.
        VkResponse<Likes> liked = videos.likeVideo("-101", "1", null, null).execute().body();
        assertEquals(432, liked.items.likes);

        List<Album> albums = first(new AlbumRepositoryImpl(api).getAlbums(null));
        assertEquals(3, albums.size());
        assertEquals("Weekend picks", albums.get(0).getTitle());
    }
}
