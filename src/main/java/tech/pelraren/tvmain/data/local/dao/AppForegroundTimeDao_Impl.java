/*
 * Implements AppForegroundTimeDao with Room. Each AppForegroundTimeEntity row holds a key string,
 * the timestamp of the last foreground-time calculation and a running total. Insert and delete-all
 * are suspending: CoroutinesRoom.execute runs each callable in a transaction off the caller's
 * thread, then resumes the continuation with Unit. The single read is blocking. It returns only
 * the newest row stored under a fixed key, or null when there is none.
 */
package tech.pelraren.tvmain.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tech.pelraren.tvmain.data.local.entity.AppForegroundTimeEntity;

public final class AppForegroundTimeDao_Impl implements AppForegroundTimeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppForegroundTimeEntity> __insertionAdapterOfAppForegroundTimeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStoredTime;

  public AppForegroundTimeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppForegroundTimeEntity = new EntityInsertionAdapter<AppForegroundTimeEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, inserting a row whose key is already stored overwrites that row.
        return "INSERT OR REPLACE INTO `AppForegroundTimeEntity` (`foregroundTimeConstantString`,`lastFTCalculatedTimestamp`,`totalforegroundtime`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AppForegroundTimeEntity entity) {
        statement.bindString(1, entity.getForegroundTimeConstantString());
        statement.bindLong(2, entity.getLastFTCalculatedTimestamp());
        statement.bindLong(3, entity.getTotalforegroundtime());
      }
    };
    this.__preparedStmtOfDeleteAllStoredTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AppForegroundTimeEntity";
        return _query;
      }
    };
  }

  @Override
  public Object insertForegroundTimeDetails(
      final AppForegroundTimeEntity appForegroundTimeEntity,
      final Continuation<? super Unit> $completion) {
    // The true argument makes Room run the callable on its transaction executor. The explicit
    // begin, successful and end calls then make the insert all-or-nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts a single entity, and its row id is not returned to the caller.
          __insertionAdapterOfAppForegroundTimeEntity.insert(appForegroundTimeEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllStoredTime(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The pooled delete statement is acquired inside the callable, on the worker thread, and
        // released there in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStoredTime.acquire();
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count is discarded, and callers only learn of completion through
            // Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllStoredTime.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public AppForegroundTimeEntity getForegroundTimeDetails() {
    // Filters on the literal key value, then sorts by timestamp descending and keeps one row. For
    // example, rows stamped 100 and 250 yield the 250 row.
    final String _sql = "select * from AppForegroundTimeEntity where foregroundTimeConstantString='foregroundTimeConstantString' order by lastFTCalculatedTimestamp DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against this blocking read running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfForegroundTimeConstantString = CursorUtil.getColumnIndexOrThrow(_cursor, "foregroundTimeConstantString");
      final int _cursorIndexOfLastFTCalculatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFTCalculatedTimestamp");
      final int _cursorIndexOfTotalforegroundtime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalforegroundtime");
      final AppForegroundTimeEntity _result;
      // Only the first row is read: the newest row stored under the constant key.
      if (_cursor.moveToFirst()) {
        final String _tmpForegroundTimeConstantString;
        _tmpForegroundTimeConstantString = _cursor.getString(_cursorIndexOfForegroundTimeConstantString);
        final long _tmpLastFTCalculatedTimestamp;
        _tmpLastFTCalculatedTimestamp = _cursor.getLong(_cursorIndexOfLastFTCalculatedTimestamp);
        final long _tmpTotalforegroundtime;
        _tmpTotalforegroundtime = _cursor.getLong(_cursorIndexOfTotalforegroundtime);
        _result = new AppForegroundTimeEntity(_tmpForegroundTimeConstantString,_tmpLastFTCalculatedTimestamp,_tmpTotalforegroundtime);
      } else {
        // An empty result gives null, so callers must handle the case where no time has been
        // stored yet.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All three columns are plain String or long values, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
