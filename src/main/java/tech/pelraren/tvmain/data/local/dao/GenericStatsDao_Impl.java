/*
 * Implements GenericStatsDao over Room for GenericTable, whose rows hold keyFor, keyData, a
 * boolean keyStatus and a generated _id. Inserts replace a row on key conflict and let SQLite
 * assign the _id when the entity's id is 0. An update sets keyData on every row whose keyFor
 * matches, and a delete clears the table. All methods block the calling thread and run each write
 * in its own transaction. The read returns every row, setting _id on each entity after it is
 * built.
 */
package tech.pelraren.tvmain.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tech.pelraren.tvmain.data.local.entity.GenericStatsEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GenericStatsDao_Impl implements GenericStatsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GenericStatsEntity> __insertionAdapterOfGenericStatsEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStats;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGenericStats;

  public GenericStatsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGenericStatsEntity = new EntityInsertionAdapter<GenericStatsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an _id of 0 into NULL so SQLite generates a new key. A nonzero id such as 5
        // is stored as given, and OR REPLACE then overwrites any existing row with that key.
        return "INSERT OR REPLACE INTO `GenericTable` (`keyFor`,`keyData`,`keyStatus`,`_id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GenericStatsEntity entity) {
        statement.bindString(1, entity.getKeyFor());
        statement.bindString(2, entity.getKeyData());
        // keyStatus is stored as 1 for true and 0 for false.
        final int _tmp = entity.getKeyStatus() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.get_id());
      }
    };
    this.__preparedStmtOfUpdateStats = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes every row whose keyFor equals the argument, not just one row.
        final String _query = "UPDATE GenericTable SET keyData = ? WHERE keyFor = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGenericStats = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM GenericTable";
        return _query;
      }
    };
  }

  @Override
  public long insertGenericStats(final GenericStatsEntity genericStats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGenericStatsEntity.insertAndReturnId(genericStats);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateStats(final String keyData, final String keyFor) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStats.acquire();
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. For keyFor this makes the clause keyFor = NULL, which
    // matches no row, so the method returns 0.
    if (keyData == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, keyData);
    }
    _argIndex = 2;
    if (keyFor == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, keyFor);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows changed, for example 0 when no row has that keyFor.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the shared statement even if the update or the transaction fails.
      __preparedStmtOfUpdateStats.release(_stmt);
    }
  }

  @Override
  public int deleteGenericStats() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGenericStats.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows removed, which is 0 when the table is already empty.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteGenericStats.release(_stmt);
    }
  }

  @Override
  @NonNull
  public List<GenericStatsEntity> getAllGenericStatsFromDB() {
    final String _sql = "SELECT * FROM GenericTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyFor = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFor");
      final int _cursorIndexOfKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "keyData");
      final int _cursorIndexOfKeyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "keyStatus");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      // The list is sized from the row count; an empty table yields an empty list.
      final List<GenericStatsEntity> _result = new ArrayList<GenericStatsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GenericStatsEntity _item;
        final String _tmpKeyFor;
        _tmpKeyFor = _cursor.getString(_cursorIndexOfKeyFor);
        final String _tmpKeyData;
        _tmpKeyData = _cursor.getString(_cursorIndexOfKeyData);
        final boolean _tmpKeyStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfKeyStatus);
        // Any nonzero stored value reads back as true.
        _tmpKeyStatus = _tmp != 0;
        _item = new GenericStatsEntity(_tmpKeyFor,_tmpKeyData,_tmpKeyStatus);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfId);
        // The constructor takes only three fields, so the generated key is copied in afterwards
        // through the setter.
        _item.set_id(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed; the boolean is converted inline.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
