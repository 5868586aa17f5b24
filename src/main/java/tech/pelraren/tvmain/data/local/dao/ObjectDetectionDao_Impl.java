/*
 * Saves object-detection results through Room in three tables: per-image category scores,
 * per-video summaries with a maximum score and a frame count for each category, and frame paths
 * keyed by a video's file path. The constructor builds three insertion adapters and five reusable
 * statements on the shared RoomDatabase. Each public method binds its arguments and runs in its
 * own transaction. Callers insert rows, read back rows with a given isSynced flag as a raw Cursor,
 * mark image and video rows by file path, and delete those rows by flag, while the frame-path
 * table can only be cleared as a whole.
 */
package tech.pelraren.tvmain.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import tech.pelraren.tvmain.data.local.entity.ObjDetectionImageEntity;
import tech.pelraren.tvmain.data.local.entity.ObjDetectionVideoEntity;
import tech.pelraren.tvmain.data.local.entity.ObjDetectionVideoFrameEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ObjectDetectionDao_Impl implements ObjectDetectionDao {
  // Database that owns every adapter and statement below; all transactions and queries in this
  // class go through it.
  private final RoomDatabase __db;

  // Each adapter below pairs one INSERT statement with a bind method that copies one entity's
  // getters into the statement's placeholders, in column order.
  private final EntityInsertionAdapter<ObjDetectionImageEntity> __insertionAdapterOfObjDetectionImageEntity;

  private final EntityInsertionAdapter<ObjDetectionVideoEntity> __insertionAdapterOfObjDetectionVideoEntity;

  private final EntityInsertionAdapter<ObjDetectionVideoFrameEntity> __insertionAdapterOfObjDetectionVideoFrameEntity;

  // The shared statements compile their SQL once and are reused by acquire and release in the
  // methods below, so only one caller at a time holds each bound statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStateObjectDetectionImageData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSyncedObjectDetectionImageData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStateObjectDetectionVideoData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSyncedObjectDetectionVideoData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVideoFramePaths;

  public ObjectDetectionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfObjDetectionImageEntity = new EntityInsertionAdapter<ObjDetectionImageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE overwrites a row that conflicts on a key. nullif(?, 0) turns an id of
        // 0 into NULL, so for an integer primary key SQLite assigns the next id instead of writing
        // row 0.
        return "INSERT OR REPLACE INTO `ObjDetectionImageEntity` (`filePath`,`fileSource`,`fileType`,`classificationPriority`,`childKiss`,`weapon`,`kissing`,`pornography`,`firearmSuicide`,`suicidebyweapon`,`scantilycladMen`,`scantilycladWomen`,`dateTime`,`isSynced`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ObjDetectionImageEntity entity) {
        // Each nullable field binds SQL NULL when absent rather than a default, so a missing value
        // stays distinguishable from an empty string or a score of 0.0.
        if (entity.getFilePath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFilePath());
        }
        if (entity.getFileSource() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFileSource());
        }
        if (entity.getFileType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFileType());
        }
        if (entity.getClassificationPriority() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getClassificationPriority());
        }
        // Category scores go in as doubles in placeholders 5 to 12, matching the column list order
        // from childKiss through scantilycladWomen.
        if (entity.getChildKiss() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getChildKiss());
        }
        if (entity.getWeapon() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getWeapon());
        }
        if (entity.getKissing() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getKissing());
        }
        if (entity.getPornography() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getPornography());
        }
        if (entity.getFirearmSuicide() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getFirearmSuicide());
        }
        if (entity.getSuicideByWeapon() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getSuicideByWeapon());
        }
        if (entity.getScantilyCladMen() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getScantilyCladMen());
        }
        if (entity.getScantilyCladWomen() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getScantilyCladWomen());
        }
        if (entity.getDateTime() == null) {
          // dateTime is stored as an integer, so its unit and meaning come from whatever the
          // entity holds.
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getDateTime());
        }
        // The Boolean has three states: null binds NULL, true binds 1 and false binds 0, the same
        // encoding the update and select methods use for isSynced.
        final Integer _tmp;
        if (entity.isSynced() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isSynced() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp);
        }
        // The id is always bound and has no null check; a value of 0 reaches nullif and becomes
        // NULL, and any other value is written as the key, replacing an existing row with that id.
        statement.bindLong(15, entity.get_id());
      }
    };
    this.__insertionAdapterOfObjDetectionVideoEntity = new EntityInsertionAdapter<ObjDetectionVideoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 21 placeholders. Each category takes two adjacent columns, a maximum score
        // bound as a double and a frame count bound as a long, followed by dateTime, isSynced and
        // the id wrapped in nullif.
        return "INSERT OR REPLACE INTO `ObjDetectionVideoEntity` (`filePath`,`fileSource`,`classificationPriority`,`videoName`,`weaponMaxScore`,`weaponFrameCount`,`kissingMaxScore`,`kissingFrameCount`,`pornographyMaxScore`,`pornographyFrameCount`,`firearmSuicideMaxScore`,`firearmSuicideFrameCount`,`suicideByWeaponMaxScore`,`suicideByWeaponFrameCount`,`scantilycladMenMaxScore`,`scantilycladMenFrameCount`,`scantilycladWomenMaxScore`,`scantilycladWomenFrameCount`,`dateTime`,`isSynced`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ObjDetectionVideoEntity entity) {
        if (entity.getFilePath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFilePath());
        }
        if (entity.getFileSource() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFileSource());
        }
        if (entity.getClassificationPriority() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getClassificationPriority());
        }
        if (entity.getVideoName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVideoName());
        }
        if (entity.getWeaponMaxScore() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getWeaponMaxScore());
        }
        if (entity.getWeaponFrameCount() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getWeaponFrameCount());
        }
        if (entity.getKissingMaxScore() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getKissingMaxScore());
        }
        if (entity.getKissingFrameCount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getKissingFrameCount());
        }
        if (entity.getPornographyMaxScore() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getPornographyMaxScore());
        }
        if (entity.getPornographyFrameCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getPornographyFrameCount());
        }
        if (entity.getFirearmSuicideMaxScore() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getFirearmSuicideMaxScore());
        }
        if (entity.getFirearmSuicideFrameCount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getFirearmSuicideFrameCount());
        }
        if (entity.getSuicideByWeaponMaxScore() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getSuicideByWeaponMaxScore());
        }
        if (entity.getSuicideByWeaponFrameCount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getSuicideByWeaponFrameCount());
        }
        if (entity.getScantilycladMenMaxScore() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getScantilycladMenMaxScore());
        }
        if (entity.getScantilycladMenFrameCount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getScantilycladMenFrameCount());
        }
        if (entity.getScantilycladWomenMaxScore() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getScantilycladWomenMaxScore());
        }
        if (entity.getScantilycladWomenFrameCount() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getScantilycladWomenFrameCount());
        }
        if (entity.getDateTime() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getDateTime());
        }
        final Integer _tmp;
        if (entity.isSynced() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isSynced() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp);
        }
        statement.bindLong(21, entity.getId());
      }
    };
    this.__insertionAdapterOfObjDetectionVideoFrameEntity = new EntityInsertionAdapter<ObjDetectionVideoFrameEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The entity's getFramePath value fills the framePaths column. The id goes through nullif,
        // so 0 again means assign a new key.
        return "INSERT OR REPLACE INTO `ObjDetectionVideoFrameEntity` (`filePath`,`framePaths`,`isSynced`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ObjDetectionVideoFrameEntity entity) {
        if (entity.getFilePath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFilePath());
        }
        if (entity.getFramePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFramePath());
        }
        final Integer _tmp;
        if (entity.isSynced() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isSynced() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindLong(4, entity.getId());
      }
    };
    // Matches on filePath, so every row with that path gets the new flag, and the update count can
    // be more than one.
    this.__preparedStmtOfUpdateSyncStateObjectDetectionImageData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ObjDetectionImageEntity SET isSynced = ? WHERE filePath = ?";
        return _query;
      }
    };
    // Deletes by flag value alone, so passing true removes every row already marked synced,
    // whatever its path.
    this.__preparedStmtOfDeleteSyncedObjectDetectionImageData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ObjDetectionImageEntity WHERE isSynced = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncStateObjectDetectionVideoData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ObjDetectionVideoEntity SET isSynced = ? WHERE filePath = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSyncedObjectDetectionVideoData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ObjDetectionVideoEntity where isSynced= ?";
        return _query;
      }
    };
    // Has no WHERE clause and no parameters: running it empties the frame-path table, whatever
    // each row's isSynced value is.
    this.__preparedStmtOfDeleteVideoFramePaths = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ObjDetectionVideoFrameEntity";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction. A failure skips setTransactionSuccessful, so
  // endTransaction in the finally block rolls it back and the exception reaches the caller.
  @Override
  public long insertObjectDetectionImageData(final ObjDetectionImageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the row id SQLite reports for the insert; with nullif and id 0
      // that is the newly assigned key.
      final long _result = __insertionAdapterOfObjDetectionImageEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertObjectDetectionVideoData(final ObjDetectionVideoEntity frameData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfObjDetectionVideoEntity.insertAndReturnId(frameData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertVideoFramePaths(final ObjDetectionVideoFrameEntity framePaths) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfObjDetectionVideoFrameEntity.insertAndReturnId(framePaths);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the flag and the path, then runs the shared UPDATE in a transaction and returns how many
  // rows changed.
  @Override
  public int updateSyncStateObjectDetectionImageData(final Boolean isSynced, final String filePath) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and is released only in the outer finally block, so
    // it is returned even if binding succeeds and the update then throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStateObjectDetectionImageData.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    if (isSynced == null) {
      _tmp = null;
    } else {
      _tmp = isSynced ? 1 : 0;
    }
    // A null flag binds NULL, so the rows are set to NULL rather than to 0.
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null path binds NULL, and in SQL `filePath = NULL` is never true, so no row matches and
    // the method returns 0.
    if (filePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filePath);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSyncStateObjectDetectionImageData.release(_stmt);
    }
  }

  // Takes a primitive boolean, so it always binds 0 or 1, and it returns the number of rows
  // deleted, which is 0 on an empty table.
  @Override
  public int deleteSyncedObjectDetectionImageData(final boolean isSynced) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyncedObjectDetectionImageData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isSynced ? 1 : 0);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSyncedObjectDetectionImageData.release(_stmt);
    }
  }

  // Mirrors the image update against ObjDetectionVideoEntity, with the same null handling for the
  // flag and path and the same update count.
  @Override
  public int updateSyncStateObjectDetectionVideoData(final Boolean isSynced, final String filePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStateObjectDetectionVideoData.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    if (isSynced == null) {
      _tmp = null;
    } else {
      _tmp = isSynced ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (filePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filePath);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSyncStateObjectDetectionVideoData.release(_stmt);
    }
  }

  // Mirrors the image delete against the video table; for example, passing true with three synced
  // rows deletes them and returns 3.
  @Override
  public int deleteSyncedObjectDetectionVideoData(final boolean isSynced) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyncedObjectDetectionVideoData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isSynced ? 1 : 0);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSyncedObjectDetectionVideoData.release(_stmt);
    }
  }

  // Returns how many frame-path rows were removed, which is the table's whole row count at that
  // moment.
  @Override
  public int deleteVideoFramePaths() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoFramePaths.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteVideoFramePaths.release(_stmt);
    }
  }

  // Returns a live Cursor over every column of the matching rows; the caller reads it by column
  // name and must close it.
  @Override
  public Cursor getUnSyncObjectDetectionImageData(final Boolean isSynced) {
    final String _sql = "SELECT * FROM ObjDetectionImageEntity WHERE isSynced = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    // A null flag binds NULL, and `isSynced = NULL` never matches, so the cursor comes back empty
    // rather than listing rows whose flag is NULL.
    if (isSynced == null) {
      _tmp = null;
    } else {
      _tmp = isSynced ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return __db.query(_statement);
  }

  // Works like the image query on the video table, with the same tri-state binding and the same
  // rule that the caller closes the cursor.
  @Override
  public Cursor getUnSyncObjectDetectionVideoData(final Boolean isSynced) {
    final String _sql = "SELECT*FROM ObjDetectionVideoEntity WHERE isSynced = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    if (isSynced == null) {
      _tmp = null;
    } else {
      _tmp = isSynced ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return __db.query(_statement);
  }

  // Selects every frame-path row stored for one video path; a video with no stored frames gives an
  // empty cursor.
  @Override
  public Cursor getUnSyncedVideoFramePaths(final String filePath) {
    final String _sql = "SELECT*FROM ObjDetectionVideoFrameEntity WHERE filePath= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The path is bound as a string without a null check, unlike the update methods.
    _statement.bindString(_argIndex, filePath);
    return __db.query(_statement);
  }

  // Returns an empty list, so the database needs no extra type converters for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
