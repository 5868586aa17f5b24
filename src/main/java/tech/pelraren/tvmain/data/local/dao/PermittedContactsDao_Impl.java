/*
 * Reads and writes permitted-contact records in the ContactEntity table through Room.
 * ContactDetailsConverter turns the ContactDetails list into a single string column on write and
 * back into a list on read. Inserts replace a row that conflicts on a key,
 * deleteAllPermittedContacts empties the table, and getPermittedContacts builds an entity from the
 * first row returned, or returns null when the table is empty.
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

import java.util.Collections;
import java.util.List;

import tech.pelraren.tvmain.data.local.entity.ContactDetailsConverter;
import tech.pelraren.tvmain.data.local.entity.ContactEntity;
import tech.pelraren.tvmain.domain.model.ContactDetails;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PermittedContactsDao_Impl implements PermittedContactsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactEntity> __insertionAdapterOfContactEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPermittedContacts;

  // One converter instance serves both the insert binding and the read path, so both use the same
  // string format for the contact list.
  private final ContactDetailsConverter __contactDetailsConverter = new ContactDetailsConverter();

  public PermittedContactsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactEntity = new EntityInsertionAdapter<ContactEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There is no nullif on any column, so the childId value is written as given, and a
        // conflicting row is replaced as a whole.
        return "INSERT OR REPLACE INTO `ContactEntity` (`childId`,`isIncomingCallEnabled`,`childContacts`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContactEntity entity) {
        // childId and the converted contact string are bound with bindString and no null check,
        // unlike the nullable bindings in the object-detection DAO.
        statement.bindString(1, entity.getChildId());
        // The flag is stored as 1 for true and 0 for false; the read path turns any nonzero value
        // back into true.
        final int _tmp = entity.isIncomingCallEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final String _tmp_1 = __contactDetailsConverter.fromContactDetailsList(entity.getChildContacts());
        statement.bindString(3, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAllPermittedContacts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ContactEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertPermittedContacts(final ContactEntity permittedContacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactEntity.insert(permittedContacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPermittedContacts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPermittedContacts.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllPermittedContacts.release(_stmt);
    }
  }

  @Override
  public ContactEntity getPermittedContacts() {
    final String _sql = "SELECT * FROM ContactEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read, and the lookup throws
      // if a column is missing from the result.
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfIsIncomingCallEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncomingCallEnabled");
      final int _cursorIndexOfChildContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "childContacts");
      final ContactEntity _result;
      // An empty table skips this branch and the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpChildId;
        _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
        final boolean _tmpIsIncomingCallEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsIncomingCallEnabled);
        _tmpIsIncomingCallEnabled = _tmp != 0;
        final List<ContactDetails> _tmpChildContacts;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfChildContacts);
        final List<ContactDetails> _tmp_2 = __contactDetailsConverter.toContactDetailsList(_tmp_1);
        // If the converter gives null for the stored string, the read fails with
        // IllegalStateException instead of building an entity with a null list.
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<tech.pelraren.tvmain.domain.model.ContactDetails>', but it was NULL.");
        } else {
          _tmpChildContacts = _tmp_2;
        }
        _result = new ContactEntity(_tmpChildId,_tmpIsIncomingCallEnabled,_tmpChildContacts);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally happens on every path, including the
      // null result and the exception above.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
