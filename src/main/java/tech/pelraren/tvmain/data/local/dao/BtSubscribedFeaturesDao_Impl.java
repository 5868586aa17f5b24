/*
 * Implements BtSubscribedFeaturesDao over Room for the BtFeatureStatusEntity table, which stores a
 * feature id, a name and a subscribed flag kept as 0 or 1. A list is saved by upsert: each entity
 * is inserted, and an insert that hits a unique constraint is retried as an update keyed on
 * featureId. Clearing the table is a suspend call run through CoroutinesRoom, while the upsert and
 * the full read block the calling thread. The read turns every row back into an entity, converting
 * the stored integer into a boolean.
 */
package tech.pelraren.tvmain.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tech.pelraren.tvmain.data.local.entity.BtFeatureStatusEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BtSubscribedFeaturesDao_Impl implements BtSubscribedFeaturesDao {
  private final RoomDatabase __db;

  // Combines the insert adapter and the update adapter defined in the constructor into a single
  // upsert.
  private final EntityUpsertionAdapter<BtFeatureStatusEntity> __upsertionAdapterOfBtFeatureStatusEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBeFeatureStatusFromDB;

  public BtSubscribedFeaturesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAllBeFeatureStatusFromDB = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BtFeatureStatusEntity";
        return _query;
      }
    };
    this.__upsertionAdapterOfBtFeatureStatusEntity = new EntityUpsertionAdapter<BtFeatureStatusEntity>(new EntityInsertionAdapter<BtFeatureStatusEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A plain INSERT with no conflict clause, so a duplicate key raises the constraint error
        // that leads the upsertion adapter to run the update instead.
        return "INSERT INTO `BtFeatureStatusEntity` (`featureId`,`featureName`,`isFeatureSubscribed`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BtFeatureStatusEntity entity) {
        statement.bindLong(1, entity.getFeatureId());
        statement.bindString(2, entity.getFeatureName());
        // The entity's isFeatureEnabled value is stored in column isFeatureSubscribed, with true
        // as 1 and false as 0.
        final int _tmp = entity.isFeatureEnabled() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    }, new EntityDeletionOrUpdateAdapter<BtFeatureStatusEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `BtFeatureStatusEntity` SET `featureId` = ?,`featureName` = ?,`isFeatureSubscribed` = ? WHERE `featureId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BtFeatureStatusEntity entity) {
        statement.bindLong(1, entity.getFeatureId());
        statement.bindString(2, entity.getFeatureName());
        final int _tmp = entity.isFeatureEnabled() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // The fourth placeholder fills the WHERE clause, so the row is found by the entity's own
        // featureId and the id is rewritten to the same value.
        statement.bindLong(4, entity.getFeatureId());
      }
    });
  }

  @Override
  public Object deleteAllBeFeatureStatusFromDB(final Continuation<? super Unit> $completion) {
    // The true flag runs the Callable on Room's transaction executor; the caller suspends until
    // the delete finishes and then receives Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBeFeatureStatusFromDB.acquire();
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count is dropped; this method reports only completion.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllBeFeatureStatusFromDB.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void insertOrUpdatePelrarenFeatures(final List<BtFeatureStatusEntity> btFeatureStatusEntity) {
    // Throws if called from within a suspending transaction, because this blocking write would
    // open its own transaction on the wrong thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is upserted inside one transaction, so a failure on any of them rolls back
      // the whole list. An empty list commits without changing anything.
      __upsertionAdapterOfBtFeatureStatusEntity.upsert(btFeatureStatusEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  @NonNull
  public List<BtFeatureStatusEntity> getBtFeaturesStatus() {
    final String _sql = "SELECT * FROM BtFeatureStatusEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "featureId");
      final int _cursorIndexOfFeatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "featureName");
      final int _cursorIndexOfIsFeatureSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatureSubscribed");
      // The list is sized up front from the row count.
      final List<BtFeatureStatusEntity> _result = new ArrayList<BtFeatureStatusEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row; an empty table
      // gives an empty list, never null.
      while (_cursor.moveToNext()) {
        final BtFeatureStatusEntity _item;
        final int _tmpFeatureId;
        _tmpFeatureId = _cursor.getInt(_cursorIndexOfFeatureId);
        final String _tmpFeatureName;
        _tmpFeatureName = _cursor.getString(_cursorIndexOfFeatureName);
        final boolean _tmpIsFeatureEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFeatureSubscribed);
        // Any nonzero stored value reads back as true, for example 1 becomes true and 0 becomes
        // false.
        _tmpIsFeatureEnabled = _tmp != 0;
        _item = new BtFeatureStatusEntity(_tmpFeatureId,_tmpFeatureName,_tmpIsFeatureEnabled);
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
