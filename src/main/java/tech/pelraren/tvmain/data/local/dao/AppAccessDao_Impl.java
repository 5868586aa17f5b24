/*
 * Implements AppAccessDao with Room. Each installed app is stored as an AppAccessEntity row
 * holding its package, name, category and three flags, and blocked category names go into
 * BlockedCategoryEntity. Writes run blocking on the calling thread inside a transaction, through
 * insertion adapters or reusable prepared statements that are acquired, bound, executed and
 * released. Some reads map every row into entity lists and close their cursor. The others hand
 * back a raw Cursor that the caller must close. An app counts as blocked when either its own
 * isBlocked flag or its isCategoryBlocked flag is 1, so the per-app and per-category marks are set
 * and cleared separately.
 */
package tech.pelraren.tvmain.data.local.dao;

import android.database.Cursor;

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

import tech.pelraren.tvmain.data.local.entity.AppAccessEntity;
import tech.pelraren.tvmain.data.local.entity.BlockedCategoryEntity;

public final class AppAccessDao_Impl implements AppAccessDao {
  /**
   * The database every statement and transaction in this DAO runs against.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so an incoming row that clashes with an existing key overwrites the
   * stored row instead of failing.
   */
  private final EntityInsertionAdapter<AppAccessEntity> __insertionAdapterOfAppAccessEntity;

  private final EntityInsertionAdapter<BlockedCategoryEntity> __insertionAdapterOfBlockedCategoryEntity;

  /**
   * Shared statements are compiled once and reused. Each acquire must be paired with a release,
   * which every caller does in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBlockedList;

  private final SharedSQLiteStatement __preparedStmtOfResetAllAppsToUnBlock;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBlockedListBasedOnCategory;

  private final SharedSQLiteStatement __preparedStmtOfResetAllCategoryUnblocked;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBlockedCategories;

  public AppAccessDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppAccessEntity = new EntityInsertionAdapter<AppAccessEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `AppAccessEntity` (`packageName`,`appName`,`appCategory`,`isBlocked`,`isCategoryBlocked`,`isAppExist`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AppAccessEntity entity) {
        statement.bindString(1, entity.getPackageName());
        statement.bindString(2, entity.getAppName());
        statement.bindString(3, entity.getAppCategory());
        // SQLite has no boolean type, so each flag is stored as 1 or 0. getAppAccessDetails reads
        // any nonzero value back as true.
        final int _tmp = entity.isBlocked() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.isCategoryBlocked() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.isAppExist() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
      }
    };
    this.__insertionAdapterOfBlockedCategoryEntity = new EntityInsertionAdapter<BlockedCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `BlockedCategoryEntity` (`categoryName`,`_id`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final BlockedCategoryEntity entity) {
        statement.bindString(1, entity.getCategoryName());
        // The entity's current _id is bound as given. getBlockedCategories later restores it
        // through set_id.
        statement.bindLong(2, entity.get_id());
      }
    };
    this.__preparedStmtOfUpdateBlockedList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only the per-app flag, to 1, for one package. isBlocked is cleared in bulk through
        // resetAllAppsToUnBlock.
        final String _query = "UPDATE AppAccessEntity SET isBlocked = 1 WHERE packageName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetAllAppsToUnBlock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, the bound value goes into every row's isBlocked. true stores 1 and
        // false stores 0.
        final String _query = "UPDATE AppAccessEntity SET isBlocked = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBlockedListBasedOnCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Leaves isBlocked untouched, so an app's own block and its category block stay distinct.
        final String _query = "UPDATE AppAccessEntity SET isCategoryBlocked = 1 WHERE appCategory = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetAllCategoryUnblocked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the category flag on every app, without touching BlockedCategoryEntity.
        // deleteAllBlockedCategories clears that table separately.
        final String _query = "UPDATE AppAccessEntity SET isCategoryBlocked = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBlockedCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BlockedCategoryEntity";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAppAccessDetails(
      final List<AppAccessEntity> appsInChildDevice) {
    // Fails fast if this blocking call is made from inside a suspending Room transaction, where it
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input entity, in input order; an empty list gives an empty result.
      // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // the whole batch.
      final List<Long> _result = __insertionAdapterOfAppAccessEntity.insertAndReturnIdsList(appsInChildDevice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertBlockedCategories(
      final List<BlockedCategoryEntity> blockedCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfBlockedCategoryEntity.insertAndReturnIdsList(blockedCategories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateBlockedList(final String packageName) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens. The outer finally returns
    // it to the shared pool even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBlockedList.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, packageName);
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows changed, which is 0 when the package is not stored.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateBlockedList.release(_stmt);
    }
  }

  @Override
  public int resetAllAppsToUnBlock(final boolean unblock) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetAllAppsToUnBlock.acquire();
    int _argIndex = 1;
    final int _tmp = unblock ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        // Returns the total row count, since every row is updated.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetAllAppsToUnBlock.release(_stmt);
    }
  }

  @Override
  public int updateBlockedListBasedOnCategory(final String category) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBlockedListBasedOnCategory.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, category);
    try {
      __db.beginTransaction();
      try {
        // For example, three stored apps in category "Games" give a result of 3, and an unknown
        // category gives 0.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateBlockedListBasedOnCategory.release(_stmt);
    }
  }

  @Override
  public int resetAllCategoryUnblocked() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetAllCategoryUnblocked.acquire();
    try {
      __db.beginTransaction();
      try {
        // Takes no arguments, so nothing is bound before executing.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetAllCategoryUnblocked.release(_stmt);
    }
  }

  @Override
  public int deleteAllBlockedCategories() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBlockedCategories.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns how many category rows were removed.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllBlockedCategories.release(_stmt);
    }
  }

  @Override
  public List<AppAccessEntity> getAppAccessDetails() {
    final String _sql = "SELECT * FROM AppAccessEntity";
    // The pooled query object takes zero bind arguments and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal and without copying the cursor into
    // memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the loop does not depend on column order. A
      // missing column throws before any row is read.
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
      final int _cursorIndexOfIsCategoryBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCategoryBlocked");
      final int _cursorIndexOfIsAppExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isAppExist");
      // The list is sized from the cursor's row count to avoid regrowing. An empty table returns
      // an empty list, not null.
      final List<AppAccessEntity> _result = new ArrayList<AppAccessEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppAccessEntity _item;
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpAppCategory;
        _tmpAppCategory = _cursor.getString(_cursorIndexOfAppCategory);
        final boolean _tmpIsBlocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBlocked);
        // Any nonzero stored value counts as true.
        _tmpIsBlocked = _tmp != 0;
        final boolean _tmpIsCategoryBlocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCategoryBlocked);
        _tmpIsCategoryBlocked = _tmp_1 != 0;
        final boolean _tmpIsAppExist;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAppExist);
        _tmpIsAppExist = _tmp_2 != 0;
        _item = new AppAccessEntity(_tmpPackageName,_tmpAppName,_tmpAppCategory,_tmpIsBlocked,_tmpIsCategoryBlocked,_tmpIsAppExist);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor isAppAvailableInDB(final String packageName) {
    final String _sql = "SELECT * FROM AppAccessEntity WHERE packageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, packageName);
    // The cursor comes back open and unread; the caller checks it, for example with getCount() >
    // 0, and must close it.
    return __db.query(_statement);
  }

  @Override
  public Cursor getAllBlockedApps() {
    // Matches rows blocked by either route, so an app that is both app-blocked and
    // category-blocked appears once.
    final String _sql = "SELECT * FROM AppAccessEntity WHERE isBlocked = 1 OR isCategoryBlocked = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }

  @Override
  public Cursor isAppBlocked(final String packageName) {
    // The parentheses keep the package filter applied to both flags. Without them, every
    // category-blocked row of any package would match.
    final String _sql = "SELECT * FROM AppAccessEntity WHERE packageName = ? AND (isBlocked = 1 OR isCategoryBlocked = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, packageName);
    return __db.query(_statement);
  }

  @Override
  public List<BlockedCategoryEntity> getBlockedCategories() {
    final String _sql = "SELECT * FROM BlockedCategoryEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final List<BlockedCategoryEntity> _result = new ArrayList<BlockedCategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BlockedCategoryEntity _item;
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        // The constructor takes only the name, so the stored _id is copied in afterwards.
        _item = new BlockedCategoryEntity(_tmpCategoryName);
        _item.set_id(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column maps directly to a String, int or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
