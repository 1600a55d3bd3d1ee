/*
 * Defines the SQLite schema Room keeps for five tables: owners, videos, albums, catalogs and
 * catalog_items. createAllTables runs the CREATE statements and records an identity hash in
 * room_master_table, and dropAllTables removes the five tables. onOpen forwards the opened
 * database to the database implementation. validateMigration checks each live table against an
 * expected TableInfo built in place. Column names, types, NOT NULL flags, primary key positions
 * and indexes there must mirror createAllTables; changing one side without the other makes
 * validation throw.
 */
package app.data.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelsanex.data.db.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class SchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Within this class, only onOpen uses it.
     */
    public final AppDatabase_Impl database;

    /**
     * Each table is created before its unique index, since the index statement names the table.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // owners is keyed by its integer id alone, and all four columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `owners` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `screenName` TEXT NOT NULL, `photo100` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite key lets two videos share an id when their ownerId differs; only the pair
        // must be unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`title` TEXT NOT NULL, `addingDate` INTEGER NOT NULL, `firstFrame320` TEXT, `firstFrame160` TEXT, `firstFrame130` TEXT, `firstFrame800` TEXT, `files` TEXT NOT NULL, `player` TEXT NOT NULL, `canComment` INTEGER NOT NULL, `canRepost` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `userIds` TEXT NOT NULL, `id` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `duration` INTEGER, `width` INTEGER, `height` INTEGER, `description` TEXT, `date` INTEGER NOT NULL, `comments` INTEGER NOT NULL, `views` INTEGER, `photo130` TEXT, `photo320` TEXT, `photo640` TEXT, `photo800` TEXT, `canAdd` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `likesuserLikes` INTEGER, `likeslikes` INTEGER, `repostscount` INTEGER, `repostsuserReposted` INTEGER, PRIMARY KEY(`id`, `ownerId`))");
        // The index statements lack IF NOT EXISTS, so this method needs a database where these
        // indexes do not exist yet. That holds for a new file, or one just cleared by
        // dropAllTables, because dropping a table drops its indexes too.
        _db.execSQL("CREATE UNIQUE INDEX `index_videos_id_ownerId` ON `videos` (`id`, `ownerId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `albums` (`title` TEXT NOT NULL, `count` INTEGER NOT NULL, `id` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `duration` INTEGER, `width` INTEGER, `height` INTEGER, `description` TEXT, `date` INTEGER NOT NULL, `comments` INTEGER NOT NULL, `views` INTEGER, `photo130` TEXT, `photo320` TEXT, `photo640` TEXT, `photo800` TEXT, `canAdd` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, PRIMARY KEY(`id`, `ownerId`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_albums_id_ownerId` ON `albums` (`id`, `ownerId`)");
        // id, items and nextKey are NOT NULL, while name, view, canHide and type may be NULL; this
        // matches the null handling in the catalog adapters and DAO.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalogs` (`id` TEXT NOT NULL, `items` TEXT NOT NULL, `name` TEXT, `view` TEXT, `canHide` INTEGER, `type` TEXT, `nextKey` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // catalogId is plain nullable text with no foreign key to catalogs, so removing a catalog
        // row leaves its items in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_items` (`title` TEXT NOT NULL, `accessKey` TEXT, `platform` TEXT, `catalogId` TEXT, `type` TEXT, `id` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `duration` INTEGER, `width` INTEGER, `height` INTEGER, `description` TEXT, `date` INTEGER NOT NULL, `comments` INTEGER NOT NULL, `views` INTEGER, `photo130` TEXT, `photo320` TEXT, `photo640` TEXT, `photo800` TEXT, `canAdd` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, PRIMARY KEY(`id`, `ownerId`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_catalog_items_id_ownerId` ON `catalog_items` (`id`, `ownerId`)");
        // The table uses IF NOT EXISTS and its row is written with INSERT OR REPLACE. Because
        // dropAllTables leaves this table alone, rerunning creation after a drop overwrites the
        // row instead of failing on a duplicate key. Room compares the stored hash with its own on
        // later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1c9a27393cc20e94e9eab6f07564bad1\")");
    }

    /**
     * Drops only the five entity tables, and their indexes go with them; room_master_table is
     * kept.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `owners`");
        _db.execSQL("DROP TABLE IF EXISTS `videos`");
        _db.execSQL("DROP TABLE IF EXISTS `albums`");
        _db.execSQL("DROP TABLE IF EXISTS `catalogs`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_items`");
    }

    /**
     * The version goes to the base delegate; the database reference is kept for onOpen.
     */
    public SchemaDelegate(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    /**
     * Nothing beyond createAllTables is done when a database is first created.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
    }

    /**
     * Every open, of a new or existing file, is reported to the database implementation.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        this.database.onDatabaseOpened(_db);
    }

    /**
     * Tables are checked in a fixed order: owners, videos, albums, catalogs, catalog_items. Each
     * check builds the expected TableInfo, reads the real one with TableInfo.read and compares
     * them with equals. The first mismatch throws, so later tables go unchecked in that call.
     */
    @Override
    public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsOwners = new HashMap<>(4);
        // The third argument is the NOT NULL flag. The fourth is the column's position in the
        // primary key, with 0 meaning not part of it; here id alone is at 1.
        _columnsOwners.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOwners.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsOwners.put("screenName", new TableInfo.Column("screenName", "TEXT", true, 0));
        _columnsOwners.put("photo100", new TableInfo.Column("photo100", "TEXT", true, 0));
        // Empty sets mean no foreign keys and no indexes are expected; an index added to the
        // CREATE statement but not here makes this check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOwners = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesOwners = new HashSet<>(0);
        final TableInfo _infoOwners = new TableInfo("owners", _columnsOwners, _foreignKeysOwners, _indicesOwners);
        final TableInfo _existingOwners = TableInfo.read(_db, "owners");
        // The message carries both descriptions, so a failed migration shows which columns or
        // indexes differ.
        if (!_infoOwners.equals(_existingOwners)) {
            throw new IllegalStateException("Migration didn't properly handle owners(com.pelsanex.data.model.Owner).\n"
                    + " Expected:\n" + _infoOwners + "\n"
                    + " Found:\n" + _existingOwners);
        }
        // 31 entries, one per column in the videos CREATE statement; the number only sizes the
        // map.
        final HashMap<String, TableInfo.Column> _columnsVideos = new HashMap<>(31);
        _columnsVideos.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsVideos.put("addingDate", new TableInfo.Column("addingDate", "INTEGER", true, 0));
        // The four firstFrame columns are expected nullable (false), matching their TEXT columns
        // without NOT NULL.
        _columnsVideos.put("firstFrame320", new TableInfo.Column("firstFrame320", "TEXT", false, 0));
        _columnsVideos.put("firstFrame160", new TableInfo.Column("firstFrame160", "TEXT", false, 0));
        _columnsVideos.put("firstFrame130", new TableInfo.Column("firstFrame130", "TEXT", false, 0));
        _columnsVideos.put("firstFrame800", new TableInfo.Column("firstFrame800", "TEXT", false, 0));
        _columnsVideos.put("files", new TableInfo.Column("files", "TEXT", true, 0));
        _columnsVideos.put("player", new TableInfo.Column("player", "TEXT", true, 0));
        _columnsVideos.put("canComment", new TableInfo.Column("canComment", "INTEGER", true, 0));
        _columnsVideos.put("canRepost", new TableInfo.Column("canRepost", "INTEGER", true, 0));
        _columnsVideos.put("repeat", new TableInfo.Column("repeat", "INTEGER", true, 0));
        _columnsVideos.put("userIds", new TableInfo.Column("userIds", "TEXT", true, 0));
        // id at 1 and ownerId at 2 reproduce PRIMARY KEY(`id`, `ownerId`) in that order; swapping
        // the positions would describe a different key.
        _columnsVideos.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVideos.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 2));
        _columnsVideos.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsVideos.put("width", new TableInfo.Column("width", "INTEGER", false, 0));
        _columnsVideos.put("height", new TableInfo.Column("height", "INTEGER", false, 0));
        _columnsVideos.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsVideos.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsVideos.put("comments", new TableInfo.Column("comments", "INTEGER", true, 0));
        _columnsVideos.put("views", new TableInfo.Column("views", "INTEGER", false, 0));
        _columnsVideos.put("photo130", new TableInfo.Column("photo130", "TEXT", false, 0));
        _columnsVideos.put("photo320", new TableInfo.Column("photo320", "TEXT", false, 0));
        _columnsVideos.put("photo640", new TableInfo.Column("photo640", "TEXT", false, 0));
        _columnsVideos.put("photo800", new TableInfo.Column("photo800", "TEXT", false, 0));
        _columnsVideos.put("canAdd", new TableInfo.Column("canAdd", "INTEGER", true, 0));
        _columnsVideos.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0));
        // Among the five tables, these four nullable INTEGER columns exist only in videos.
        _columnsVideos.put("likesuserLikes", new TableInfo.Column("likesuserLikes", "INTEGER", false, 0));
        _columnsVideos.put("likeslikes", new TableInfo.Column("likeslikes", "INTEGER", false, 0));
        _columnsVideos.put("repostscount", new TableInfo.Column("repostscount", "INTEGER", false, 0));
        _columnsVideos.put("repostsuserReposted", new TableInfo.Column("repostsuserReposted", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideos = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesVideos = new HashSet<>(1);
        // The expected index must match by name, uniqueness (true) and column order, as the CREATE
        // UNIQUE INDEX statement builds it.
        _indicesVideos.add(new TableInfo.Index("index_videos_id_ownerId", true, Arrays.asList("id","ownerId")));
        final TableInfo _infoVideos = new TableInfo("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
        final TableInfo _existingVideos = TableInfo.read(_db, "videos");
        if (!_infoVideos.equals(_existingVideos)) {
            throw new IllegalStateException("Migration didn't properly handle videos(com.pelsanex.data.model.Video).\n"
                    + " Expected:\n" + _infoVideos + "\n"
                    + " Found:\n" + _existingVideos);
        }
        // albums shares the columns from id through roomId with videos and catalog_items, and adds
        // its own title and count.
        final HashMap<String, TableInfo.Column> _columnsAlbums = new HashMap<>(17);
        _columnsAlbums.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsAlbums.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        // Same composite key as videos: id at position 1, ownerId at 2.
        _columnsAlbums.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAlbums.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 2));
        _columnsAlbums.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsAlbums.put("width", new TableInfo.Column("width", "INTEGER", false, 0));
        _columnsAlbums.put("height", new TableInfo.Column("height", "INTEGER", false, 0));
        _columnsAlbums.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsAlbums.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsAlbums.put("comments", new TableInfo.Column("comments", "INTEGER", true, 0));
        _columnsAlbums.put("views", new TableInfo.Column("views", "INTEGER", false, 0));
        _columnsAlbums.put("photo130", new TableInfo.Column("photo130", "TEXT", false, 0));
        _columnsAlbums.put("photo320", new TableInfo.Column("photo320", "TEXT", false, 0));
        _columnsAlbums.put("photo640", new TableInfo.Column("photo640", "TEXT", false, 0));
        _columnsAlbums.put("photo800", new TableInfo.Column("photo800", "TEXT", false, 0));
        _columnsAlbums.put("canAdd", new TableInfo.Column("canAdd", "INTEGER", true, 0));
        _columnsAlbums.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbums = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesAlbums = new HashSet<>(1);
        // Removing the albums index from createAllTables without removing it here would make this
        // comparison fail.
        _indicesAlbums.add(new TableInfo.Index("index_albums_id_ownerId", true, Arrays.asList("id","ownerId")));
        final TableInfo _infoAlbums = new TableInfo("albums", _columnsAlbums, _foreignKeysAlbums, _indicesAlbums);
        final TableInfo _existingAlbums = TableInfo.read(_db, "albums");
        if (!_infoAlbums.equals(_existingAlbums)) {
            throw new IllegalStateException("Migration didn't properly handle albums(com.pelsanex.data.model.Album).\n"
                    + " Expected:\n" + _infoAlbums + "\n"
                    + " Found:\n" + _existingAlbums);
        }
        final HashMap<String, TableInfo.Column> _columnsCatalogs = new HashMap<>(7);
        // The only key column here is TEXT, unlike the integer keys of the other four tables.
        _columnsCatalogs.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCatalogs.put("items", new TableInfo.Column("items", "TEXT", true, 0));
        _columnsCatalogs.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCatalogs.put("view", new TableInfo.Column("view", "TEXT", false, 0));
        _columnsCatalogs.put("canHide", new TableInfo.Column("canHide", "INTEGER", false, 0));
        _columnsCatalogs.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        // nextKey is expected NOT NULL, while name, view, canHide and type are nullable, as in the
        // CREATE statement.
        _columnsCatalogs.put("nextKey", new TableInfo.Column("nextKey", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogs = new HashSet<>(0);
        // createAllTables makes no index for catalogs, so none is expected.
        final HashSet<TableInfo.Index> _indicesCatalogs = new HashSet<>(0);
        final TableInfo _infoCatalogs = new TableInfo("catalogs", _columnsCatalogs, _foreignKeysCatalogs, _indicesCatalogs);
        final TableInfo _existingCatalogs = TableInfo.read(_db, "catalogs");
        if (!_infoCatalogs.equals(_existingCatalogs)) {
            throw new IllegalStateException("Migration didn't properly handle catalogs(com.pelsanex.data.model.Catalog).\n"
                    + " Expected:\n" + _infoCatalogs + "\n"
                    + " Found:\n" + _existingCatalogs);
        }
        // 20 entries; like videos and albums, catalog_items is keyed by (id, ownerId) with a
        // matching unique index.
        final HashMap<String, TableInfo.Column> _columnsCatalogItems = new HashMap<>(20);
        _columnsCatalogItems.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsCatalogItems.put("accessKey", new TableInfo.Column("accessKey", "TEXT", false, 0));
        _columnsCatalogItems.put("platform", new TableInfo.Column("platform", "TEXT", false, 0));
        // catalogId is nullable TEXT, and the empty foreign key set below confirms no link to
        // catalogs is expected.
        _columnsCatalogItems.put("catalogId", new TableInfo.Column("catalogId", "TEXT", false, 0));
        _columnsCatalogItems.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsCatalogItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCatalogItems.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 2));
        _columnsCatalogItems.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsCatalogItems.put("width", new TableInfo.Column("width", "INTEGER", false, 0));
        _columnsCatalogItems.put("height", new TableInfo.Column("height", "INTEGER", false, 0));
        _columnsCatalogItems.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsCatalogItems.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsCatalogItems.put("comments", new TableInfo.Column("comments", "INTEGER", true, 0));
        _columnsCatalogItems.put("views", new TableInfo.Column("views", "INTEGER", false, 0));
        _columnsCatalogItems.put("photo130", new TableInfo.Column("photo130", "TEXT", false, 0));
        _columnsCatalogItems.put("photo320", new TableInfo.Column("photo320", "TEXT", false, 0));
        _columnsCatalogItems.put("photo640", new TableInfo.Column("photo640", "TEXT", false, 0));
        _columnsCatalogItems.put("photo800", new TableInfo.Column("photo800", "TEXT", false, 0));
        _columnsCatalogItems.put("canAdd", new TableInfo.Column("canAdd", "INTEGER", true, 0));
        _columnsCatalogItems.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogItems = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesCatalogItems = new HashSet<>(1);
        // Same index shape as the videos and albums checks: unique, with columns id then ownerId.
        _indicesCatalogItems.add(new TableInfo.Index("index_catalog_items_id_ownerId", true, Arrays.asList("id","ownerId")));
        final TableInfo _infoCatalogItems = new TableInfo("catalog_items", _columnsCatalogItems, _foreignKeysCatalogItems, _indicesCatalogItems);
        final TableInfo _existingCatalogItems = TableInfo.read(_db, "catalog_items");
        // This is the last check; passing it means all five tables match the expected schema.
        if (!_infoCatalogItems.equals(_existingCatalogItems)) {
            throw new IllegalStateException("Migration didn't properly handle catalog_items(com.pelsanex.data.model.CatalogItem).\n"
                    + " Expected:\n" + _infoCatalogItems + "\n"
                    + " Found:\n" + _existingCatalogItems);
        }
    }
}
