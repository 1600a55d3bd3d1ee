/*
 * Reads, inserts and deletes rows of the videos table through a Room database. Both paged queries
 * acquire a pooled RoomSQLiteQuery, bind a LIKE pattern, a limit and an offset, run it, and pass
 * the cursor to readVideos, which rebuilds one Video per row. The shared CatalogItemsConverter
 * decodes the text-stored files and userIds columns during that rebuild. Writes run their
 * statement inside a database transaction that is marked successful only after the statement
 * finishes.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.Likes;
import app.data.model.Reposts;
import app.data.model.Video;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state beyond the database, its prepared adapters and the converter, so the same
 * instance can serve repeated calls.
 */
public final class VideoDaoImpl2 implements CatalogItemDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<Video> insertionAdapter;
   public final SharedSQLiteStatement sharedStatement;
   public final CatalogItemsConverter observers;

   public static CatalogItemsConverter getObservers(VideoDaoImpl2 dao) {
      return dao.observers;
   }

   public VideoDaoImpl2(RoomDatabase database) {
      // The converter is assigned before any adapter receives this, so it is already non-null if
      // an adapter reads it through getObservers while being constructed.
      this.observers = new CatalogItemsConverter();
      this.database = database;
      this.insertionAdapter = new VideoInsertionAdapter(this, database);
      new VideoDeletionOrUpdateAdapter(this, database);
      this.sharedStatement = new DeleteVideoStatement(this, database);
   }

   public List<Video> getUserVideos(int limit, int offset, Integer userId) {
      // Rows are ordered by roomId so LIMIT/OFFSET paging is stable: with limit 20 and offset 40
      // the call returns rows 41 to 60 of that order.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE userIds LIKE ? ORDER BY roomId ASC LIMIT ? OFFSET ? ", 3);
      // A null userId binds NULL, and in SQLite a LIKE against NULL is never true, so the result
      // is an empty list.
      if (userId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindLong(1, (long)userId);
      }

      _statement.bindLong(2, (long)limit);
      _statement.bindLong(3, (long)offset);
      Cursor cursor = this.database.query(_statement);

      // The finally block closes the cursor and returns the query to the pool even when readVideos
      // throws, for example on a missing column.
      try {
         return readVideos(cursor);
      } finally {
         cursor.close();
         _statement.release();
      }
   }

   public List<Video> searchVideosByTitle(int limit, int offset, String query) {
      // The query string is bound unchanged, so the caller supplies any wildcards: "%cat%" matches
      // titles containing cat, while "cat" matches only a title equal to it, ignoring ASCII case.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE title LIKE ? ORDER BY roomId ASC LIMIT ? OFFSET ?", 3);
      if (query == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, query);
      }

      _statement.bindLong(2, (long)limit);
      _statement.bindLong(3, (long)offset);
      Cursor cursor = this.database.query(_statement);

      try {
         return readVideos(cursor);
      } finally {
         cursor.close();
         _statement.release();
      }
   }

   private List<Video> readVideos(Cursor cursor) {
      // All column indexes are resolved once before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if the result set lacks any named column.
      int title = cursor.getColumnIndexOrThrow("title");
      int addingDate = cursor.getColumnIndexOrThrow("addingDate");
      int firstFrame320 = cursor.getColumnIndexOrThrow("firstFrame320");
      int firstFrame160 = cursor.getColumnIndexOrThrow("firstFrame160");
      int firstFrame130 = cursor.getColumnIndexOrThrow("firstFrame130");
      int firstFrame800 = cursor.getColumnIndexOrThrow("firstFrame800");
      int files = cursor.getColumnIndexOrThrow("files");
      int player = cursor.getColumnIndexOrThrow("player");
      int canComment = cursor.getColumnIndexOrThrow("canComment");
      int canRepost = cursor.getColumnIndexOrThrow("canRepost");
      int repeat = cursor.getColumnIndexOrThrow("repeat");
      int userIds = cursor.getColumnIndexOrThrow("userIds");
      int id = cursor.getColumnIndexOrThrow("id");
      int ownerId = cursor.getColumnIndexOrThrow("ownerId");
      int duration = cursor.getColumnIndexOrThrow("duration");
      int width = cursor.getColumnIndexOrThrow("width");
      int height = cursor.getColumnIndexOrThrow("height");
      int description = cursor.getColumnIndexOrThrow("description");
      int date = cursor.getColumnIndexOrThrow("date");
      int comments = cursor.getColumnIndexOrThrow("comments");
      int views = cursor.getColumnIndexOrThrow("views");
      int photo130 = cursor.getColumnIndexOrThrow("photo130");
      int photo320 = cursor.getColumnIndexOrThrow("photo320");
      int photo640 = cursor.getColumnIndexOrThrow("photo640");
      int photo800 = cursor.getColumnIndexOrThrow("photo800");
      int canAdd = cursor.getColumnIndexOrThrow("canAdd");
      int roomId = cursor.getColumnIndexOrThrow("roomId");
      int likesuserLikes = cursor.getColumnIndexOrThrow("likesuserLikes");
      int likeslikes = cursor.getColumnIndexOrThrow("likeslikes");
      int repostscount = cursor.getColumnIndexOrThrow("repostscount");
      int repostsuserReposted = cursor.getColumnIndexOrThrow("repostsuserReposted");
      // The list is presized to the row count; an empty cursor skips the loop and yields an empty
      // list.
      List<Video> result = new ArrayList<>(cursor.getCount());

      // A fresh cursor starts before its first row, so moveToNext visits every row exactly once.
      while (cursor.moveToNext()) {
         // Embedded objects stay null when all of their columns are null
         Likes likes;
         // The Likes object is created when at least one of its two columns is non-null.
         if (cursor.isNull(likesuserLikes) && cursor.isNull(likeslikes)) {
            likes = null;
         } else {
            likes = new Likes();
            likes.userLikes = cursor.getInt(likesuserLikes) != 0;
            likes.likes = cursor.getInt(likeslikes);
         }

         Reposts reposts;
         if (cursor.isNull(repostscount) && cursor.isNull(repostsuserReposted)) {
            reposts = null;
         } else {
            reposts = new Reposts();
            reposts.count = cursor.getInt(repostscount);
            reposts.userReposted = cursor.getInt(repostsuserReposted) != 0;
         }

         Video video = new Video();
         video.title = cursor.getString(title);
         video.addingDate = cursor.getLong(addingDate);
         video.firstFrame320 = cursor.getString(firstFrame320);
         video.firstFrame160 = cursor.getString(firstFrame160);
         video.firstFrame130 = cursor.getString(firstFrame130);
         video.firstFrame800 = cursor.getString(firstFrame800);
         String _tmp = cursor.getString(files);
         // The files column is stored as text and decoded by the shared converter.
         video.files = this.observers.toFiles(_tmp);
         video.player = cursor.getString(player);
         video.canComment = cursor.getInt(canComment) != 0;
         video.canRepost = cursor.getInt(canRepost) != 0;
         video.repeat = cursor.getInt(repeat) != 0;
         _tmp = cursor.getString(userIds);
         List<String> userIdList = this.observers.toStringList(_tmp);
         // This throws if the converter returns null, so userIds is never assigned a null list.
         Intrinsics.checkParameterIsNotNull(userIdList, "<set-?>");
         video.userIds = userIdList;
         video.id = cursor.getInt(id);
         video.ownerId = cursor.getInt(ownerId);
         // Duration, width, height and views are nullable, so isNull is checked to keep a missing
         // value as null rather than reading it as 0.
         if (cursor.isNull(duration)) {
            video.duration = null;
         } else {
            video.duration = cursor.getInt(duration);
         }

         if (cursor.isNull(width)) {
            video.width = null;
         } else {
            video.width = cursor.getInt(width);
         }

         if (cursor.isNull(height)) {
            video.height = null;
         } else {
            video.height = cursor.getInt(height);
         }

         video.description = cursor.getString(description);
         video.date = cursor.getLong(date);
         video.comments = cursor.getInt(comments);
         if (cursor.isNull(views)) {
            video.views = null;
         } else {
            video.views = cursor.getInt(views);
         }

         video.photo130 = cursor.getString(photo130);
         video.photo320 = cursor.getString(photo320);
         video.photo640 = cursor.getString(photo640);
         video.photo800 = cursor.getString(photo800);
         video.canAdd = cursor.getInt(canAdd) != 0;
         video.roomId = cursor.getInt(roomId);
         // The embedded objects built at the top of the iteration are attached last and may be
         // null.
         video.likes = likes;
         video.reposts = reposts;
         result.add(video);
      }

      return result;
   }

   /**
    * The whole list is inserted in one transaction: if any insert throws, setTransactionSuccessful
    * is skipped and endTransaction rolls back every row in the batch.
    */
   public void insertVideos(List<Video> videos) {
      this.database.beginTransaction();

      try {
         this.insertionAdapter.insert(videos);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   public void deleteById(int roomId) {
      // The shared statement is acquired before the transaction, and it is released in finally so
      // later deletes can reuse it.
      SupportSQLiteStatement _stmt = this.sharedStatement.acquire();
      this.database.beginTransaction();

      try {
         // The roomId fills the statement's single parameter; a roomId that matches no row deletes
         // nothing, and the transaction still commits.
         _stmt.bindLong(1, (long)roomId);
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.sharedStatement.release(_stmt);
      }

   }
}
