/*
 * Opens the app's Room database on the Robolectric application before each test and closes it
 * after. The tests check the schema version and the two caches: catalogs looked up by their
 * next-page key, and videos looked up by user and by title pattern and deleted by id. The catalog
 * and video helpers fill only the fields that the queries and the schema need, so each test reads
 * as its query.
 */
package app.data.db;

import static org.junit.Assert.assertEquals;

import app.data.model.Catalog;
import app.data.model.CatalogEntry;
import app.data.model.MediaType;
import app.data.model.Video;
import com.pelsanex.data.db.AppDatabase;
import com.pelsanex.data.db.AppDatabase_Impl;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Room database on a fresh file: schema, catalogs cache and videos cache. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private AppDatabase database;

    @Before
    public void open() {
        // Each test gets its own handle from buildDatabase. The @After close releases it before
        // the next test opens another.
        database = AppDatabase.buildDatabase(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void freshDatabaseIsCreatedAndValidated() {
        androidx.sqlite.db.SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // Getting the writable database runs creation, so the version is already 10. The same
        // number is then given to the SchemaDelegate.
        assertEquals(10, db.getVersion());
        // Throws if any of the five tables differs from what the schema expects.
        new SchemaDelegate((AppDatabase_Impl) database, 10).validateMigration(db);
    }

    @Test
    public void catalogsAreFoundByNextKey() {
        CatalogEntry entry = new CatalogEntry();
        entry.type = MediaType.VIDEO;
        entry.id = 7;
        entry.title = "Clip";
        Catalog first = catalog("c1", "k1");
        first.name = "Trending";
        first.items.add(entry);
        database.getVideoDao().insertAll(Arrays.asList(first, catalog("c2", "k2")));

        // Only the catalog stored with key "k1" matches. Its nested entry comes back with its enum
        // type and id, so the item list is stored along with the catalog row.
        List<Catalog> found = database.getVideoDao().queryByNextKeys(10, new String[] {"k1"});
        assertEquals(1, found.size());
        assertEquals("Trending", found.get(0).name);
        assertEquals(MediaType.VIDEO, found.get(0).items.get(0).type);
        assertEquals(7, found.get(0).items.get(0).id);
    }

    @Test
    public void videosAreFoundByUserAndTitleAndDeletedById() {
        CatalogItemDao dao = database.getCatalogItemDao();
        dao.insertVideos(Arrays.asList(video(1, "Cats", "5"), video(2, "Dogs", "6")));

        // Each video carries one user id string. The query returns only the video whose user id is
        // "5", so the last argument filters by user.
        assertEquals("Cats", dao.getUserVideos(10, 0, 5).get(0).title);
        assertEquals(1, dao.getUserVideos(10, 0, 5).size());
        // "%og%" is a SQL LIKE pattern that matches only "Dogs".
        assertEquals("Dogs", dao.searchVideosByTitle(10, 0, "%og%").get(0).title);

        dao.deleteById(2);
        // After id 2 is deleted, the match-all pattern "%" finds the single video left.
        assertEquals(1, dao.searchVideosByTitle(10, 0, "%").size());
    }

    private static Catalog catalog(String id, String nextKey) {
        Catalog catalog = new Catalog();
        catalog.id = id;
        catalog.setNextKey(nextKey);
        return catalog;
    }

    private static Video video(int id, String title, String userId) {
        Video video = new Video();
        video.id = id;
        video.roomId = id;
        video.ownerId = 1;
        video.title = title;
        video.player = "https://example.com/" + id;
        video.userIds.add(userId);
        return video;
    }
}
