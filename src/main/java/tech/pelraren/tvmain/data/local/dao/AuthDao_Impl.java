/*
 * Implements AuthDao over Room for the AuthEntity table, using an insert adapter that replaces a
 * row on key conflict, a reusable delete-all statement and two readers, one blocking and one
 * returning a Flow. The writes run on the calling thread, each in its own transaction, and must
 * not be called from inside a suspending Room transaction. Both readers map the five text columns
 * by name into an AuthEntity. They look only at the first row of the table and return null when
 * the table is empty.
 */
package tech.pelraren.tvmain.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import kotlinx.coroutines.flow.Flow;

import tech.pelraren.tvmain.data.local.entity.AuthEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthDao_Impl implements AuthDao {
  // Database handle used by every method for transactions, queries and table-change tracking.
  private final RoomDatabase __db;

  // Created once in the constructor; each insert call goes through it.
  private final EntityInsertionAdapter<AuthEntity> __insertionAdapterOfAuthEntity;

  // Shared delete-all statement; each use must acquire it and then release it so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAuthDetails;

  public AuthDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    __insertionAdapterOfAuthEntity = new EntityInsertionAdapter<AuthEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts on a key is deleted and the new row is written, so
        // saving the details again overwrites them instead of failing.
        return "INSERT OR REPLACE INTO `AuthEntity` (`generatedDeviceId`,`fcmToken`,`subscriberId`,`childName`,`emailId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AuthEntity entity) {
        // The bind order must match the column list above: index 1 is generatedDeviceId, and so on
        // through index 5, emailId.
        statement.bindString(1, entity.getGeneratedDeviceId());
        statement.bindString(2, entity.getFcmToken());
        statement.bindString(3, entity.getSubscriberId());
        statement.bindString(4, entity.getChildName());
        statement.bindString(5, entity.getEmailId());
      }
    };
    __preparedStmtOfDeleteAuthDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AuthEntity";
        return _query;
      }
    };
  }

  @Override
  public long insertAuthDetails(final AuthEntity authEntity) {
    // Throws if called from within a suspending transaction, because this blocking write would
    // open its own transaction on the wrong thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row just written.
      final long _result = __insertionAdapterOfAuthEntity.insertAndReturnId(authEntity);
      // Marking success before endTransaction commits the insert; if the insert throws,
      // endTransaction runs without it and the change is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAuthDetails() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it is returned to the shared slot even
    // when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAuthDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows removed, which is 0 for an empty table.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAuthDetails.release(_stmt);
    }
  }

  @Override
  @NonNull
  public Flow<AuthEntity> getAuthDetailsAsFlow() {
    final String _sql = "SELECT * FROM AuthEntity";
    // The query takes no bind arguments, hence size 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the AuthEntity table and reruns the Callable after each change to it, emitting
    // a fresh result. The false flag means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"AuthEntity"}, new Callable<AuthEntity>() {
      @Override
      @Nullable
      public AuthEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGeneratedDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedDeviceId");
          final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
          final int _cursorIndexOfSubscriberId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriberId");
          final int _cursorIndexOfChildName = CursorUtil.getColumnIndexOrThrow(_cursor, "childName");
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
          final AuthEntity _result;
          // Only the first row is read; on an empty table moveToFirst is false and the flow emits
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpGeneratedDeviceId;
            _tmpGeneratedDeviceId = _cursor.getString(_cursorIndexOfGeneratedDeviceId);
            final String _tmpFcmToken;
            _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
            final String _tmpSubscriberId;
            _tmpSubscriberId = _cursor.getString(_cursorIndexOfSubscriberId);
            final String _tmpChildName;
            _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
            final String _tmpEmailId;
            _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
            _result = new AuthEntity(_tmpGeneratedDeviceId,_tmpFcmToken,_tmpSubscriberId,_tmpChildName,_tmpEmailId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it cannot be released after each call and is
      // freed only when the Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  @Nullable
  public AuthEntity getAuthDetails() {
    final String _sql = "SELECT * FROM AuthEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked after acquiring the query; if this throws, the query is never released.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGeneratedDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedDeviceId");
      final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
      final int _cursorIndexOfSubscriberId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriberId");
      final int _cursorIndexOfChildName = CursorUtil.getColumnIndexOrThrow(_cursor, "childName");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
      final AuthEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpGeneratedDeviceId;
        _tmpGeneratedDeviceId = _cursor.getString(_cursorIndexOfGeneratedDeviceId);
        final String _tmpFcmToken;
        _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
        final String _tmpSubscriberId;
        _tmpSubscriberId = _cursor.getString(_cursorIndexOfSubscriberId);
        final String _tmpChildName;
        _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
        final String _tmpEmailId;
        _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        _result = new AuthEntity(_tmpGeneratedDeviceId,_tmpFcmToken,_tmpSubscriberId,_tmpChildName,_tmpEmailId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs after the cursor is closed, so the query goes back to the pool only once its results
      // are no longer read.
      _statement.release();
    }
  }

  // No type converters are needed, because every column is a plain string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
