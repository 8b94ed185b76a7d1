/*
 * Implements ScannedCodeDao with Room's runtime helpers. Writes go through CoroutinesRoom.execute
 * inside a transaction and suspend until they finish. Reads are Flows from
 * CoroutinesRoom.createFlow, which run their query once on collection and again whenever the
 * invalidation tracker reports a change to ScannedCodeEntity. Every row is read back into a
 * ScannedCodeEntity by column name, and the two enum columns pass through name() and valueOf.
 */
package com.lanranix.cardkeeper.barcode.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.result.ParsedResultType;
import com.lanranix.cardkeeper.barcode.entity.ScannedCodeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Each public method maps to one fixed SQL statement. The two enum columns are stored by their
 * constant names.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScannedCodeDao_Impl implements ScannedCodeDao {
  // The database that the adapter, the pooled statements and the transactions all run against.
  private final RoomDatabase db;

  // Binds and runs the INSERT OR REPLACE, reusing one compiled statement.
  private final EntityInsertionAdapter<ScannedCodeEntity> __insertionAdapterOfScannedCodeEntity;

  // Pooled DELETE statement: acquire hands out the compiled statement, and release returns it for
  // the next call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ScannedCodeDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfScannedCodeEntity = new EntityInsertionAdapter<ScannedCodeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE: inserting an id that already exists deletes the old row and writes the new
        // one, so insert doubles as update.
        return "INSERT OR REPLACE INTO `ScannedCodeEntity` (`id`,`barcodeFormat`,`code`,`createdAt`,`title`,`codeType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull ScannedCodeEntity value) {
        // Placeholders are 1-based and follow the column list above; bindLong widens the Int id.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, __BarcodeFormat_enumToString(value.getBarcodeFormat()));
        stmt.bindString(3, value.getCode());
        stmt.bindLong(4, value.getCreatedAt());
        stmt.bindString(5, value.getTitle());
        stmt.bindString(6, __ParsedResultType_enumToString(value.getCodeType()));
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ScannedCodeEntity WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ScannedCodeEntity scannedCode, final Continuation<? super Unit> arg1) {
    // true runs the block on Room's transaction executor; the caller suspends until the row is
    // written.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A failure before setTransactionSuccessful makes endTransaction roll back, so a
        // half-written row is never kept.
        db.beginTransaction();
        try {
          __insertionAdapterOfScannedCodeEntity.insert(scannedCode);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object delete(final int id, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Release sits in the outer finally so that the statement returns to the pool whether the
        // delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          db.beginTransaction();
          try {
            // Deleted row count: 1 when the id existed, 0 otherwise, since id is the primary key.
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Flow<List<ScannedCodeEntity>> getAll() {
    final String _sql = "SELECT * FROM ScannedCodeEntity ORDER BY createdAt DESC";
    // Zero bind arguments; the same query object serves every re-run of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false: reads need no transaction. The table name list is what the invalidation tracker
    // watches before running the query again.
    return CoroutinesRoom.createFlow(db, false, new String[]{"ScannedCodeEntity"}, new Callable<List<ScannedCodeEntity>>() {
      @Override
      public List<ScannedCodeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the order of the SELECT * columns
          // does not matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBarcodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeFormat");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "codeType");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<ScannedCodeEntity> _result = new ArrayList<ScannedCodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScannedCodeEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final BarcodeFormat _tmpBarcodeFormat;
            _tmpBarcodeFormat = __BarcodeFormat_stringToEnum(_cursor.getString(_cursorIndexOfBarcodeFormat));
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final ParsedResultType _tmpCodeType;
            _tmpCodeType = __ParsedResultType_stringToEnum(_cursor.getString(_cursorIndexOfCodeType));
            // The constructor arguments must follow ScannedCodeEntity's declaration order.
            _item = new ScannedCodeEntity(_tmpId,_tmpBarcodeFormat,_tmpCode,_tmpCreatedAt,_tmpTitle,_tmpCodeType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to its pool only when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ScannedCodeEntity> getById(final int id) {
    final String _sql = "SELECT * FROM ScannedCodeEntity WHERE id = ? LIMIT 1";
    // One argument, bound once here; every re-emission reuses the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(db, false, new String[]{"ScannedCodeEntity"}, new Callable<ScannedCodeEntity>() {
      @Override
      public ScannedCodeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBarcodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeFormat");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "codeType");
          // No row gives null, which the flow emits as a missing code.
          final ScannedCodeEntity _result;
          // LIMIT 1 on the primary key means at most one row, so only moveToFirst is tried.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final BarcodeFormat _tmpBarcodeFormat;
            _tmpBarcodeFormat = __BarcodeFormat_stringToEnum(_cursor.getString(_cursorIndexOfBarcodeFormat));
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final ParsedResultType _tmpCodeType;
            _tmpCodeType = __ParsedResultType_stringToEnum(_cursor.getString(_cursorIndexOfCodeType));
            _result = new ScannedCodeEntity(_tmpId,_tmpBarcodeFormat,_tmpCode,_tmpCreatedAt,_tmpTitle,_tmpCodeType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty: no type converter class is needed, because the enums are handled by the methods below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Enums are stored by their constant names, so reordering the constants keeps stored rows valid.
  private String __BarcodeFormat_enumToString(@NonNull final BarcodeFormat _value) {
    return _value.name();
  }

  // valueOf throws IllegalArgumentException for a name missing from BarcodeFormat, so renaming a
  // constant breaks reading older rows.
  private BarcodeFormat __BarcodeFormat_stringToEnum(@NonNull final String _value) {
    return BarcodeFormat.valueOf(_value);
  }

  private String __ParsedResultType_enumToString(@NonNull final ParsedResultType _value) {
    return _value.name();
  }

  // Same rule for ParsedResultType: an unknown stored name makes the whole read throw.
  private ParsedResultType __ParsedResultType_stringToEnum(@NonNull final String _value) {
    return ParsedResultType.valueOf(_value);
  }
}
