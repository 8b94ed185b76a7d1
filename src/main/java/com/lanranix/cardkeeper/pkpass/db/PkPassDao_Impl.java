/*
 * Stores and reads pass records and their auto-update settings in a Room-managed SQLite database,
 * mapping each PkPassEntity to 30 table columns and back. The four writes (insertPass, updatePass,
 * delete, setAutoUpdateSettings) each suspend inside their own transaction through
 * CoroutinesRoom.execute, using adapters and a shared statement built once in the constructor. The
 * four reads return Flows that rerun their query whenever the named table changes, rebuilding each
 * row field by field. Structured fields pass through PkPassConverters and TypeConverters as text,
 * and the embedded barcode is spread over four columns, where all four being NULL means no
 * barcode.
 */
package com.lanranix.cardkeeper.pkpass.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanranix.cardkeeper.common.TypeConverters;
import com.lanranix.cardkeeper.pkpass.entity.BarcodeStruct;
import com.lanranix.cardkeeper.pkpass.entity.PassInfoStruct;
import com.lanranix.cardkeeper.pkpass.entity.PassUpdateEntity;
import com.lanranix.cardkeeper.pkpass.entity.PkPassEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements PkPassDao against one RoomDatabase. The adapters and the delete statement held in
 * fields are created once per instance and shared by every write call, while each read method
 * acquires its own RoomSQLiteQuery for the lifetime of the Flow it returns. The annotation
 * silences unchecked and deprecation warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PkPassDao_Impl implements PkPassDao {
  // Database every statement runs against. It also supplies the begin, mark-successful and end
  // transaction calls used by the writes, and the invalidation tracking that makes the returned
  // Flows re-query after writes.
  private final RoomDatabase db;

  // Writes a whole PkPassEntity with INSERT OR REPLACE. Its compiled statement is reused across
  // calls, and each branch of bind sets either a value or NULL, so every one of the 30
  // placeholders is set again on every call.
  private final EntityInsertionAdapter<PkPassEntity> __insertionAdapterOfPkPassEntity;

  // Writes one PassUpdateEntity row for setAutoUpdateSettings, replacing any row it clashes with
  // on a unique key.
  private final EntityInsertionAdapter<PassUpdateEntity> __insertionAdapterOfPassUpdateEntity;

  // Rewrites every column of an existing PkPassEntity row, locating the row by its id. Used only
  // by updatePass.
  private final EntityDeletionOrUpdateAdapter<PkPassEntity> __updateAdapterOfPkPassEntity;

  // Compiled DELETE by id used by delete. acquire hands out the shared statement when it is free,
  // and release gives it back so the next delete can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Builds the three entity adapters and the delete statement for the given database. Each one
  // supplies its SQL text through createQuery, and that text is compiled when the adapter or
  // statement is first used, not here.
  public PkPassDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPkPassEntity = new EntityInsertionAdapter<PkPassEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a uniqueness conflict SQLite removes the clashing row and inserts this one, so
        // insertPass overwrites an existing pass instead of failing. The column order here fixes
        // the indexes used in bind below: id is 1, barcodes is 4, created is 13, translation is 24
        // and barcode_messageEncoding is 30.
        return "INSERT OR REPLACE INTO `PkPassEntity` (`id`,`description`,`organizationName`,`barcodes`,`passTypeIdentifier`,`serialNumber`,`logoText`,`expirationDate`,`relevantDate`,`backgroundColor`,`foregroundColor`,`labelColor`,`created`,`boardingPass`,`storeCard`,`generic`,`eventTicket`,`coupon`,`logoPath`,`stripPath`,`footerPath`,`backgroundPath`,`thumbnailPath`,`translation`,`webServiceURL`,`authenticationToken`,`barcode_altText`,`barcode_format`,`barcode_message`,`barcode_messageEncoding`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the placeholders. Any reordering of the column list in createQuery
      // must be matched here, because binding is purely by position.
      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull PkPassEntity value) {
        // id, description and organizationName are bound without a null check, so their getters
        // must return non-null values. SQLiteProgram.bindString throws IllegalArgumentException
        // when given null.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getDescription());
        stmt.bindString(3, value.getOrganizationName());
        // The barcode list is stored as one text column produced by PkPassConverters. A null
        // result from the converter is stored as SQL NULL, and the read methods hand that NULL
        // back to toBarcodeList.
        final String _tmp = PkPassConverters.INSTANCE.fromBarcodeList(value.getBarcodes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindString(5, value.getPassTypeIdentifier());
        stmt.bindString(6, value.getSerialNumber());
        // Each optional text field follows the same pattern: a null getter result becomes SQL
        // NULL, otherwise the string itself is bound. The read methods restore null by testing
        // isNull on the same column.
        if (value.getLogoText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogoText());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpirationDate());
        }
        if (value.getRelevantDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRelevantDate());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBackgroundColor());
        }
        if (value.getForegroundColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getForegroundColor());
        }
        if (value.getLabelColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLabelColor());
        }
        // created is bound as a 64-bit integer and read back with getLong, so the value is not
        // converted in either direction.
        stmt.bindLong(13, value.getCreated());
        // The five pass-style fields (boarding pass, store card, generic, event ticket and coupon)
        // each go through fromPassInfo into their own column. Any of them can be NULL
        // independently of the others, because each converter result is checked on its own.
        final String _tmp_1 = PkPassConverters.INSTANCE.fromPassInfo(value.getBoardingPass());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final String _tmp_2 = PkPassConverters.INSTANCE.fromPassInfo(value.getStoreCard());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        final String _tmp_3 = PkPassConverters.INSTANCE.fromPassInfo(value.getGeneric());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        final String _tmp_4 = PkPassConverters.INSTANCE.fromPassInfo(value.getEventTicket());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        final String _tmp_5 = PkPassConverters.INSTANCE.fromPassInfo(value.getCoupon());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        if (value.getLogoPath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLogoPath());
        }
        if (value.getStripPath() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStripPath());
        }
        if (value.getFooterPath() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFooterPath());
        }
        if (value.getBackgroundPath() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBackgroundPath());
        }
        if (value.getThumbnailPath() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getThumbnailPath());
        }
        // Translations use TypeConverters from the common package rather than PkPassConverters.
        // The map is stored as one text column, and the read methods rebuild it with
        // toTranslation.
        final String _tmp_6 = TypeConverters.INSTANCE.fromTranslation(value.getTranslation());
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_6);
        }
        if (value.getWebServiceURL() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getWebServiceURL());
        }
        if (value.getAuthenticationToken() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAuthenticationToken());
        }
        // The embedded barcode is flattened into the four barcode_ columns. When it is present,
        // altText may still be NULL, while format, message and messageEncoding are bound directly
        // and so must be non-null. When it is absent, all four columns become NULL.
        final BarcodeStruct _tmpBarcode = value.getBarcode();
        if (_tmpBarcode != null) {
          if (_tmpBarcode.getAltText() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpBarcode.getAltText());
          }
          stmt.bindString(28, _tmpBarcode.getFormat());
          stmt.bindString(29, _tmpBarcode.getMessage());
          stmt.bindString(30, _tmpBarcode.getMessageEncoding());
        } else {
          // All four NULLs round-trip: the readers see every barcode_ column null and rebuild the
          // field as null. A barcode that has only altText null leaves three columns filled, so it
          // comes back as a BarcodeStruct with a null altText.
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
      }
    };
    // Adapter for the per-pass auto-update flag, which is kept in its own table apart from the
    // pass columns.
    this.__insertionAdapterOfPassUpdateEntity = new EntityInsertionAdapter<PassUpdateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE lets setAutoUpdateSettings act as an upsert. Settings that clash with an
        // existing row on a unique key replace that row instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `PassUpdateEntity` (`passId`,`shouldAutoUpdate`) VALUES (?,?)";
      }

      // Binds the pass id, and then the flag as an integer, in the order given by the column list.
      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull PassUpdateEntity value) {
        stmt.bindString(1, value.getPassId());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        // getUpdateSettingsForPass reverses this by treating any nonzero value as true.
        final int _tmp = value.getShouldAutoUpdate() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    // Update adapter for updatePass. Unlike the insertion adapter, it can only change a row that
    // already exists and never creates one.
    this.__updateAdapterOfPkPassEntity = new EntityDeletionOrUpdateAdapter<PkPassEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. The enclosing
        // transaction in updatePass then ends without being marked successful, so nothing is
        // committed. The 31st placeholder is the id in the WHERE clause.
        return "UPDATE OR ABORT `PkPassEntity` SET `id` = ?,`description` = ?,`organizationName` = ?,`barcodes` = ?,`passTypeIdentifier` = ?,`serialNumber` = ?,`logoText` = ?,`expirationDate` = ?,`relevantDate` = ?,`backgroundColor` = ?,`foregroundColor` = ?,`labelColor` = ?,`created` = ?,`boardingPass` = ?,`storeCard` = ?,`generic` = ?,`eventTicket` = ?,`coupon` = ?,`logoPath` = ?,`stripPath` = ?,`footerPath` = ?,`backgroundPath` = ?,`thumbnailPath` = ?,`translation` = ?,`webServiceURL` = ?,`authenticationToken` = ?,`barcode_altText` = ?,`barcode_format` = ?,`barcode_message` = ?,`barcode_messageEncoding` = ? WHERE `id` = ?";
      }

      // Binds the same 30 values as the insertion adapter, and then the key for the WHERE clause.
      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull PkPassEntity value) {
        // Indexes 1 to 30 are bound exactly as in the insertion adapter, so the SET list stays
        // aligned with the column order. A change to one bind method must be copied to the other.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getDescription());
        stmt.bindString(3, value.getOrganizationName());
        // Same converter and NULL handling as on insert, so an updated row reads back the same way
        // as a freshly inserted one.
        final String _tmp = PkPassConverters.INSTANCE.fromBarcodeList(value.getBarcodes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindString(5, value.getPassTypeIdentifier());
        stmt.bindString(6, value.getSerialNumber());
        if (value.getLogoText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogoText());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpirationDate());
        }
        if (value.getRelevantDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRelevantDate());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBackgroundColor());
        }
        if (value.getForegroundColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getForegroundColor());
        }
        if (value.getLabelColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLabelColor());
        }
        // Updating copies created from the entity as given, so a caller that wants to keep the
        // original creation time must pass the stored value back in.
        stmt.bindLong(13, value.getCreated());
        final String _tmp_1 = PkPassConverters.INSTANCE.fromPassInfo(value.getBoardingPass());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final String _tmp_2 = PkPassConverters.INSTANCE.fromPassInfo(value.getStoreCard());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        final String _tmp_3 = PkPassConverters.INSTANCE.fromPassInfo(value.getGeneric());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        final String _tmp_4 = PkPassConverters.INSTANCE.fromPassInfo(value.getEventTicket());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        final String _tmp_5 = PkPassConverters.INSTANCE.fromPassInfo(value.getCoupon());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        if (value.getLogoPath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLogoPath());
        }
        if (value.getStripPath() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStripPath());
        }
        if (value.getFooterPath() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFooterPath());
        }
        if (value.getBackgroundPath() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBackgroundPath());
        }
        if (value.getThumbnailPath() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getThumbnailPath());
        }
        final String _tmp_6 = TypeConverters.INSTANCE.fromTranslation(value.getTranslation());
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_6);
        }
        if (value.getWebServiceURL() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getWebServiceURL());
        }
        if (value.getAuthenticationToken() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAuthenticationToken());
        }
        // The barcode columns follow the same present-or-all-NULL rule as on insert. Setting the
        // barcode to null on update clears all four columns.
        final BarcodeStruct _tmpBarcode = value.getBarcode();
        if (_tmpBarcode != null) {
          if (_tmpBarcode.getAltText() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpBarcode.getAltText());
          }
          stmt.bindString(28, _tmpBarcode.getFormat());
          stmt.bindString(29, _tmpBarcode.getMessage());
          stmt.bindString(30, _tmpBarcode.getMessageEncoding());
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
        // The WHERE key uses the same getId value as the SET id, so an update never moves a row to
        // another id. If no row has this id, the update changes nothing and raises no error.
        stmt.bindString(31, value.getId());
      }
    };
    // Delete by id. executeUpdateDelete in delete reports how many rows matched, which is 0 when
    // no pass has that id.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A single placeholder, bound to the id in delete before each execution.
        final String _query = "DELETE FROM PkPassEntity WHERE id = ?";
        return _query;
      }
    };
  }

  // Suspends until the insert completes and then resumes with the rowid of the written row.
  // CoroutinesRoom.execute with true runs the callable on Room's transaction executor, or directly
  // when the database is already inside a transaction.
  @Override
  public Object insertPass(final PkPassEntity pass, final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The order is begin, then write, then mark successful, then end. setTransactionSuccessful
        // is reached only when insertAndReturnId returns normally, so an exception rolls the write
        // back when the finally block ends the transaction.
        db.beginTransaction();
        try {
          // Returns the rowid SQLite gives the row just inserted. When OR REPLACE overwrote an
          // earlier pass, the value refers to the new row, not to the one that was removed.
          Long _result = __insertionAdapterOfPkPassEntity.insertAndReturnId(pass);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          // Always ends the transaction, including when the insert throws. The write is committed
          // only if the transaction was marked successful.
          db.endTransaction();
        }
      }
    }, arg1);
  }

  // Writes or replaces one settings row and then resumes with Unit. It uses the same transaction
  // pattern as insertPass, so a failure leaves the settings table unchanged.
  @Override
  public Object setAutoUpdateSettings(final PassUpdateEntity settings,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The insert result is not needed. Only completion matters to the caller.
          __insertionAdapterOfPassUpdateEntity.insert(settings);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  // Rewrites an existing pass in place and resumes with Unit. A pass that is not yet stored is not
  // created here; use insertPass for that.
  @Override
  public Object updatePass(final PkPassEntity pass, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows changed, but the count is not passed on. An id with
          // no matching row simply changes nothing.
          __updateAdapterOfPkPassEntity.handle(pass);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  // Removes the pass row with the given id and resumes with the number of rows removed, which is 0
  // when no row has that id. Only the PkPassEntity table is named in the statement.
  @Override
  public Object delete(final String id, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired and bound before the transaction begins. It then stays
        // bound to this id until it is released.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        // The outer try makes sure the statement is returned to the SharedSQLiteStatement after
        // the transaction ends, whether the delete succeeds or throws.
        try {
          db.beginTransaction();
          try {
            // executeUpdateDelete returns the affected-row count. It is boxed to Integer to serve
            // both as the callable's result and as the value the coroutine resumes with.
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          // Releasing lets the next delete reuse the same compiled statement instead of compiling
          // a new one.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, arg1);
  }

  // Emits a list holding at most one pass, the one whose id matches, and emits again after any
  // write to PkPassEntity. An unknown id yields an empty list rather than null. A change to an
  // unrelated row also reruns the query and emits an equal list.
  @Override
  public Flow<List<PkPassEntity>> getPass(final String id) {
    // LIMIT 1 caps the list at one element, even if several rows were to match the id.
    final String _sql = "SELECT * FROM PkPassEntity WHERE id = ? LIMIT 1";
    // The query is taken from Room's pool once per Flow, with one argument slot, and bound here
    // outside the callable. Every rerun of the callable therefore reuses the same bound id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // With inTransaction false, each run queries outside a transaction. The table-name array tells
    // Room which table's invalidations should rerun the callable.
    return CoroutinesRoom.createFlow(db, false, new String[]{"PkPassEntity"}, new Callable<List<PkPassEntity>>() {
      @Override
      public List<PkPassEntity> call() throws Exception {
        // maybeCopy false reads through the live cursor, and the null argument means no
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. getColumnIndexOrThrow throws if
          // the result lacks a column, for example when the table has no barcode_format column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
          final int _cursorIndexOfBarcodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes");
          final int _cursorIndexOfPassTypeIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "passTypeIdentifier");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfLogoText = CursorUtil.getColumnIndexOrThrow(_cursor, "logoText");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfRelevantDate = CursorUtil.getColumnIndexOrThrow(_cursor, "relevantDate");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          final int _cursorIndexOfForegroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "foregroundColor");
          final int _cursorIndexOfLabelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "labelColor");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfBoardingPass = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingPass");
          final int _cursorIndexOfStoreCard = CursorUtil.getColumnIndexOrThrow(_cursor, "storeCard");
          final int _cursorIndexOfGeneric = CursorUtil.getColumnIndexOrThrow(_cursor, "generic");
          final int _cursorIndexOfEventTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTicket");
          final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
          final int _cursorIndexOfLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoPath");
          final int _cursorIndexOfStripPath = CursorUtil.getColumnIndexOrThrow(_cursor, "stripPath");
          final int _cursorIndexOfFooterPath = CursorUtil.getColumnIndexOrThrow(_cursor, "footerPath");
          final int _cursorIndexOfBackgroundPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundPath");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfWebServiceURL = CursorUtil.getColumnIndexOrThrow(_cursor, "webServiceURL");
          final int _cursorIndexOfAuthenticationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authenticationToken");
          final int _cursorIndexOfBarcodeAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_altText");
          final int _cursorIndexOfBarcodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_format");
          final int _cursorIndexOfBarcodeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_message");
          final int _cursorIndexOfBarcodeMessageEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_messageEncoding");
          // The capacity is the cursor's row count, which is 0 or 1 here because of LIMIT 1.
          final List<PkPassEntity> _result = new ArrayList<PkPassEntity>(_cursor.getCount());
          // Each step reads one row into local values and then builds the entity once all its
          // fields are ready.
          while(_cursor.moveToNext()) {
            final PkPassEntity _item;
            final String _tmpId;
            // id, description, organizationName, passTypeIdentifier and serialNumber are read
            // without an isNull check, matching the direct bindString calls on the write side.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpOrganizationName;
            _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            final List<BarcodeStruct> _tmpBarcodes;
            final String _tmp;
            // The NULL test runs first, so toBarcodeList receives exactly the null that
            // fromBarcodeList produced on write, for a pass stored without a barcode list.
            if (_cursor.isNull(_cursorIndexOfBarcodes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBarcodes);
            }
            // Whatever toBarcodeList returns for that input, including null, goes into the entity
            // unchanged.
            _tmpBarcodes = PkPassConverters.INSTANCE.toBarcodeList(_tmp);
            final String _tmpPassTypeIdentifier;
            _tmpPassTypeIdentifier = _cursor.getString(_cursorIndexOfPassTypeIdentifier);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpLogoText;
            if (_cursor.isNull(_cursorIndexOfLogoText)) {
              _tmpLogoText = null;
            } else {
              _tmpLogoText = _cursor.getString(_cursorIndexOfLogoText);
            }
            final String _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            }
            final String _tmpRelevantDate;
            if (_cursor.isNull(_cursorIndexOfRelevantDate)) {
              _tmpRelevantDate = null;
            } else {
              _tmpRelevantDate = _cursor.getString(_cursorIndexOfRelevantDate);
            }
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final String _tmpForegroundColor;
            if (_cursor.isNull(_cursorIndexOfForegroundColor)) {
              _tmpForegroundColor = null;
            } else {
              _tmpForegroundColor = _cursor.getString(_cursorIndexOfForegroundColor);
            }
            final String _tmpLabelColor;
            if (_cursor.isNull(_cursorIndexOfLabelColor)) {
              _tmpLabelColor = null;
            } else {
              _tmpLabelColor = _cursor.getString(_cursorIndexOfLabelColor);
            }
            // created is read as a long with no null check, because it was always bound with
            // bindLong.
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final PassInfoStruct _tmpBoardingPass;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBoardingPass)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBoardingPass);
            }
            // Each of the five pass-style columns is converted on its own, so a row can rebuild,
            // for example, a boardingPass alongside four null siblings.
            _tmpBoardingPass = PkPassConverters.INSTANCE.toPassInfo(_tmp_1);
            final PassInfoStruct _tmpStoreCard;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStoreCard)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStoreCard);
            }
            _tmpStoreCard = PkPassConverters.INSTANCE.toPassInfo(_tmp_2);
            final PassInfoStruct _tmpGeneric;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGeneric)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGeneric);
            }
            _tmpGeneric = PkPassConverters.INSTANCE.toPassInfo(_tmp_3);
            final PassInfoStruct _tmpEventTicket;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEventTicket)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEventTicket);
            }
            _tmpEventTicket = PkPassConverters.INSTANCE.toPassInfo(_tmp_4);
            final PassInfoStruct _tmpCoupon;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCoupon)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCoupon);
            }
            _tmpCoupon = PkPassConverters.INSTANCE.toPassInfo(_tmp_5);
            final String _tmpLogoPath;
            if (_cursor.isNull(_cursorIndexOfLogoPath)) {
              _tmpLogoPath = null;
            } else {
              _tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
            }
            final String _tmpStripPath;
            if (_cursor.isNull(_cursorIndexOfStripPath)) {
              _tmpStripPath = null;
            } else {
              _tmpStripPath = _cursor.getString(_cursorIndexOfStripPath);
            }
            final String _tmpFooterPath;
            if (_cursor.isNull(_cursorIndexOfFooterPath)) {
              _tmpFooterPath = null;
            } else {
              _tmpFooterPath = _cursor.getString(_cursorIndexOfFooterPath);
            }
            final String _tmpBackgroundPath;
            if (_cursor.isNull(_cursorIndexOfBackgroundPath)) {
              _tmpBackgroundPath = null;
            } else {
              _tmpBackgroundPath = _cursor.getString(_cursorIndexOfBackgroundPath);
            }
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            }
            final Map<String, String> _tmpTranslation;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTranslation);
            }
            // Translations go back through TypeConverters, the same object that wrote them, so the
            // text format only needs to agree between its own two methods.
            _tmpTranslation = TypeConverters.INSTANCE.toTranslation(_tmp_6);
            final String _tmpWebServiceURL;
            if (_cursor.isNull(_cursorIndexOfWebServiceURL)) {
              _tmpWebServiceURL = null;
            } else {
              _tmpWebServiceURL = _cursor.getString(_cursorIndexOfWebServiceURL);
            }
            final String _tmpAuthenticationToken;
            if (_cursor.isNull(_cursorIndexOfAuthenticationToken)) {
              _tmpAuthenticationToken = null;
            } else {
              _tmpAuthenticationToken = _cursor.getString(_cursorIndexOfAuthenticationToken);
            }
            final BarcodeStruct _tmpBarcode;
            // A null barcode is recognised only when all four barcode_ columns are NULL. Any
            // non-null column, even altText alone, produces a BarcodeStruct. For example, altText
            // NULL with format, message and encoding set gives a BarcodeStruct whose altText is
            // null.
            if (_cursor.isNull(_cursorIndexOfBarcodeAltText)
                  && _cursor.isNull(_cursorIndexOfBarcodeFormat)
                  && _cursor.isNull(_cursorIndexOfBarcodeMessage)
                  && _cursor.isNull(_cursorIndexOfBarcodeMessageEncoding)) {
              _tmpBarcode = null;
            } else {
              final String _tmpBarcodeAltText;
              if (_cursor.isNull(_cursorIndexOfBarcodeAltText)) {
                _tmpBarcodeAltText = null;
              } else {
                _tmpBarcodeAltText = _cursor.getString(_cursorIndexOfBarcodeAltText);
              }
              final String _tmpFormat;
              // format, message and messageEncoding are read without isNull checks, because the
              // writers bind them directly whenever a barcode exists.
              _tmpFormat = _cursor.getString(_cursorIndexOfBarcodeFormat);
              final String _tmpMessage;
              _tmpMessage = _cursor.getString(_cursorIndexOfBarcodeMessage);
              final String _tmpMessageEncoding;
              _tmpMessageEncoding = _cursor.getString(_cursorIndexOfBarcodeMessageEncoding);
              // The BarcodeStruct constructor takes its arguments in column order: altText,
              // format, message, messageEncoding.
              _tmpBarcode = new BarcodeStruct(_tmpBarcodeAltText,_tmpFormat,_tmpMessage,_tmpMessageEncoding);
            }
            // The constructor takes barcode before barcodes, which differs from the column order.
            // Arguments here follow the entity's parameter order, not the table's order.
            _item = new PkPassEntity(_tmpId,_tmpDescription,_tmpOrganizationName,_tmpBarcode,_tmpBarcodes,_tmpPassTypeIdentifier,_tmpSerialNumber,_tmpLogoText,_tmpExpirationDate,_tmpRelevantDate,_tmpBackgroundColor,_tmpForegroundColor,_tmpLabelColor,_tmpCreated,_tmpBoardingPass,_tmpStoreCard,_tmpGeneric,_tmpEventTicket,_tmpCoupon,_tmpLogoPath,_tmpStripPath,_tmpFooterPath,_tmpBackgroundPath,_tmpThumbnailPath,_tmpTranslation,_tmpWebServiceURL,_tmpAuthenticationToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when a converter throws. The pooled query
          // stays acquired until finalize.
          _cursor.close();
        }
      }

      // Returns the pooled query once the Flow's callable is garbage-collected. The same bound
      // query must survive every rerun until then, so it cannot be released after a single run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every stored pass and emits again after each write to PkPassEntity. There is no ORDER
  // BY, so rows come in whatever order SQLite returns them.
  @Override
  public Flow<List<PkPassEntity>> listPkPasses() {
    final String _sql = "SELECT * FROM PkPassEntity";
    // Zero argument slots, so nothing is bound and the same query serves every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Row mapping is the same as in getPass, but the cursor may hold any number of rows, including
    // none, which gives an empty list.
    return CoroutinesRoom.createFlow(db, false, new String[]{"PkPassEntity"}, new Callable<List<PkPassEntity>>() {
      @Override
      public List<PkPassEntity> call() throws Exception {
        // Reads the whole table on each emission, so the cost grows with the number of stored
        // passes.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
          final int _cursorIndexOfBarcodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes");
          final int _cursorIndexOfPassTypeIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "passTypeIdentifier");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfLogoText = CursorUtil.getColumnIndexOrThrow(_cursor, "logoText");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfRelevantDate = CursorUtil.getColumnIndexOrThrow(_cursor, "relevantDate");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          final int _cursorIndexOfForegroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "foregroundColor");
          final int _cursorIndexOfLabelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "labelColor");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfBoardingPass = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingPass");
          final int _cursorIndexOfStoreCard = CursorUtil.getColumnIndexOrThrow(_cursor, "storeCard");
          final int _cursorIndexOfGeneric = CursorUtil.getColumnIndexOrThrow(_cursor, "generic");
          final int _cursorIndexOfEventTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTicket");
          final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
          final int _cursorIndexOfLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoPath");
          final int _cursorIndexOfStripPath = CursorUtil.getColumnIndexOrThrow(_cursor, "stripPath");
          final int _cursorIndexOfFooterPath = CursorUtil.getColumnIndexOrThrow(_cursor, "footerPath");
          final int _cursorIndexOfBackgroundPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundPath");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfWebServiceURL = CursorUtil.getColumnIndexOrThrow(_cursor, "webServiceURL");
          final int _cursorIndexOfAuthenticationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authenticationToken");
          final int _cursorIndexOfBarcodeAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_altText");
          final int _cursorIndexOfBarcodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_format");
          final int _cursorIndexOfBarcodeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_message");
          final int _cursorIndexOfBarcodeMessageEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_messageEncoding");
          // Sized to the full row count, so the list is allocated once per run.
          final List<PkPassEntity> _result = new ArrayList<PkPassEntity>(_cursor.getCount());
          // Each row becomes one PkPassEntity, with the same null, converter and barcode rules as
          // in getPass.
          while(_cursor.moveToNext()) {
            final PkPassEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpOrganizationName;
            _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            final List<BarcodeStruct> _tmpBarcodes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBarcodes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBarcodes);
            }
            _tmpBarcodes = PkPassConverters.INSTANCE.toBarcodeList(_tmp);
            final String _tmpPassTypeIdentifier;
            _tmpPassTypeIdentifier = _cursor.getString(_cursorIndexOfPassTypeIdentifier);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpLogoText;
            if (_cursor.isNull(_cursorIndexOfLogoText)) {
              _tmpLogoText = null;
            } else {
              _tmpLogoText = _cursor.getString(_cursorIndexOfLogoText);
            }
            final String _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            }
            final String _tmpRelevantDate;
            if (_cursor.isNull(_cursorIndexOfRelevantDate)) {
              _tmpRelevantDate = null;
            } else {
              _tmpRelevantDate = _cursor.getString(_cursorIndexOfRelevantDate);
            }
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final String _tmpForegroundColor;
            if (_cursor.isNull(_cursorIndexOfForegroundColor)) {
              _tmpForegroundColor = null;
            } else {
              _tmpForegroundColor = _cursor.getString(_cursorIndexOfForegroundColor);
            }
            final String _tmpLabelColor;
            if (_cursor.isNull(_cursorIndexOfLabelColor)) {
              _tmpLabelColor = null;
            } else {
              _tmpLabelColor = _cursor.getString(_cursorIndexOfLabelColor);
            }
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final PassInfoStruct _tmpBoardingPass;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBoardingPass)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBoardingPass);
            }
            _tmpBoardingPass = PkPassConverters.INSTANCE.toPassInfo(_tmp_1);
            final PassInfoStruct _tmpStoreCard;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStoreCard)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStoreCard);
            }
            _tmpStoreCard = PkPassConverters.INSTANCE.toPassInfo(_tmp_2);
            final PassInfoStruct _tmpGeneric;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGeneric)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGeneric);
            }
            _tmpGeneric = PkPassConverters.INSTANCE.toPassInfo(_tmp_3);
            final PassInfoStruct _tmpEventTicket;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEventTicket)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEventTicket);
            }
            _tmpEventTicket = PkPassConverters.INSTANCE.toPassInfo(_tmp_4);
            final PassInfoStruct _tmpCoupon;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCoupon)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCoupon);
            }
            _tmpCoupon = PkPassConverters.INSTANCE.toPassInfo(_tmp_5);
            final String _tmpLogoPath;
            if (_cursor.isNull(_cursorIndexOfLogoPath)) {
              _tmpLogoPath = null;
            } else {
              _tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
            }
            final String _tmpStripPath;
            if (_cursor.isNull(_cursorIndexOfStripPath)) {
              _tmpStripPath = null;
            } else {
              _tmpStripPath = _cursor.getString(_cursorIndexOfStripPath);
            }
            final String _tmpFooterPath;
            if (_cursor.isNull(_cursorIndexOfFooterPath)) {
              _tmpFooterPath = null;
            } else {
              _tmpFooterPath = _cursor.getString(_cursorIndexOfFooterPath);
            }
            final String _tmpBackgroundPath;
            if (_cursor.isNull(_cursorIndexOfBackgroundPath)) {
              _tmpBackgroundPath = null;
            } else {
              _tmpBackgroundPath = _cursor.getString(_cursorIndexOfBackgroundPath);
            }
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            }
            final Map<String, String> _tmpTranslation;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTranslation);
            }
            _tmpTranslation = TypeConverters.INSTANCE.toTranslation(_tmp_6);
            final String _tmpWebServiceURL;
            if (_cursor.isNull(_cursorIndexOfWebServiceURL)) {
              _tmpWebServiceURL = null;
            } else {
              _tmpWebServiceURL = _cursor.getString(_cursorIndexOfWebServiceURL);
            }
            final String _tmpAuthenticationToken;
            if (_cursor.isNull(_cursorIndexOfAuthenticationToken)) {
              _tmpAuthenticationToken = null;
            } else {
              _tmpAuthenticationToken = _cursor.getString(_cursorIndexOfAuthenticationToken);
            }
            final BarcodeStruct _tmpBarcode;
            // Same all-four-NULL rule for the embedded barcode as in getPass, so both readers
            // agree on when a pass has no barcode.
            if (_cursor.isNull(_cursorIndexOfBarcodeAltText)
                  && _cursor.isNull(_cursorIndexOfBarcodeFormat)
                  && _cursor.isNull(_cursorIndexOfBarcodeMessage)
                  && _cursor.isNull(_cursorIndexOfBarcodeMessageEncoding)) {
              _tmpBarcode = null;
            } else {
              final String _tmpBarcodeAltText;
              if (_cursor.isNull(_cursorIndexOfBarcodeAltText)) {
                _tmpBarcodeAltText = null;
              } else {
                _tmpBarcodeAltText = _cursor.getString(_cursorIndexOfBarcodeAltText);
              }
              final String _tmpFormat;
              // Read directly, as in getPass, because the writers never store a barcode with these
              // three columns NULL.
              _tmpFormat = _cursor.getString(_cursorIndexOfBarcodeFormat);
              final String _tmpMessage;
              _tmpMessage = _cursor.getString(_cursorIndexOfBarcodeMessage);
              final String _tmpMessageEncoding;
              _tmpMessageEncoding = _cursor.getString(_cursorIndexOfBarcodeMessageEncoding);
              _tmpBarcode = new BarcodeStruct(_tmpBarcodeAltText,_tmpFormat,_tmpMessage,_tmpMessageEncoding);
            }
            // Argument order follows the entity's constructor, with barcode before barcodes, as in
            // getPass.
            _item = new PkPassEntity(_tmpId,_tmpDescription,_tmpOrganizationName,_tmpBarcode,_tmpBarcodes,_tmpPassTypeIdentifier,_tmpSerialNumber,_tmpLogoText,_tmpExpirationDate,_tmpRelevantDate,_tmpBackgroundColor,_tmpForegroundColor,_tmpLabelColor,_tmpCreated,_tmpBoardingPass,_tmpStoreCard,_tmpGeneric,_tmpEventTicket,_tmpCoupon,_tmpLogoPath,_tmpStripPath,_tmpFooterPath,_tmpBackgroundPath,_tmpThumbnailPath,_tmpTranslation,_tmpWebServiceURL,_tmpAuthenticationToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes this run's cursor, while the query itself stays acquired for later reruns.
          _cursor.close();
        }
      }

      // Releases the pooled query once the Flow's callable is collected, as in getPass.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the passes whose description contains query as a substring and reruns after any write to
  // PkPassEntity. SQLite LIKE ignores case for ASCII letters, so the query gym matches a
  // description City GYM Pass.
  @Override
  public Flow<List<PkPassEntity>> listPkPasses(final String query) {
    // The search text is bound rather than concatenated, so quotes in it stay literal. However, %
    // and _ inside it still act as LIKE wildcards: a_c matches abc. An empty query builds the
    // pattern %% and matches every row whose description is not NULL.
    final String _sql = "SELECT * FROM PkPassEntity WHERE description LIKE '%' || ? || '%'";
    // One argument slot, for the search text placed between the two wildcards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here, so every rerun of this Flow filters by the same text. A new search needs a
    // new call.
    _statement.bindString(_argIndex, query);
    // Only the PkPassEntity table is observed, which is also the only table the query reads.
    return CoroutinesRoom.createFlow(db, false, new String[]{"PkPassEntity"}, new Callable<List<PkPassEntity>>() {
      @Override
      public List<PkPassEntity> call() throws Exception {
        // Each run queries with the bound pattern and maps the matching rows the same way as
        // listPkPasses.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
          final int _cursorIndexOfBarcodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes");
          final int _cursorIndexOfPassTypeIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "passTypeIdentifier");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfLogoText = CursorUtil.getColumnIndexOrThrow(_cursor, "logoText");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfRelevantDate = CursorUtil.getColumnIndexOrThrow(_cursor, "relevantDate");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          final int _cursorIndexOfForegroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "foregroundColor");
          final int _cursorIndexOfLabelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "labelColor");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfBoardingPass = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingPass");
          final int _cursorIndexOfStoreCard = CursorUtil.getColumnIndexOrThrow(_cursor, "storeCard");
          final int _cursorIndexOfGeneric = CursorUtil.getColumnIndexOrThrow(_cursor, "generic");
          final int _cursorIndexOfEventTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTicket");
          final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
          final int _cursorIndexOfLogoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoPath");
          final int _cursorIndexOfStripPath = CursorUtil.getColumnIndexOrThrow(_cursor, "stripPath");
          final int _cursorIndexOfFooterPath = CursorUtil.getColumnIndexOrThrow(_cursor, "footerPath");
          final int _cursorIndexOfBackgroundPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundPath");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfWebServiceURL = CursorUtil.getColumnIndexOrThrow(_cursor, "webServiceURL");
          final int _cursorIndexOfAuthenticationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authenticationToken");
          final int _cursorIndexOfBarcodeAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_altText");
          final int _cursorIndexOfBarcodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_format");
          final int _cursorIndexOfBarcodeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_message");
          final int _cursorIndexOfBarcodeMessageEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_messageEncoding");
          // Sized to the number of matching rows, which is 0 when nothing matches.
          final List<PkPassEntity> _result = new ArrayList<PkPassEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PkPassEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpOrganizationName;
            _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            final List<BarcodeStruct> _tmpBarcodes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBarcodes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBarcodes);
            }
            _tmpBarcodes = PkPassConverters.INSTANCE.toBarcodeList(_tmp);
            final String _tmpPassTypeIdentifier;
            _tmpPassTypeIdentifier = _cursor.getString(_cursorIndexOfPassTypeIdentifier);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpLogoText;
            if (_cursor.isNull(_cursorIndexOfLogoText)) {
              _tmpLogoText = null;
            } else {
              _tmpLogoText = _cursor.getString(_cursorIndexOfLogoText);
            }
            final String _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            }
            final String _tmpRelevantDate;
            if (_cursor.isNull(_cursorIndexOfRelevantDate)) {
              _tmpRelevantDate = null;
            } else {
              _tmpRelevantDate = _cursor.getString(_cursorIndexOfRelevantDate);
            }
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final String _tmpForegroundColor;
            if (_cursor.isNull(_cursorIndexOfForegroundColor)) {
              _tmpForegroundColor = null;
            } else {
              _tmpForegroundColor = _cursor.getString(_cursorIndexOfForegroundColor);
            }
            final String _tmpLabelColor;
            if (_cursor.isNull(_cursorIndexOfLabelColor)) {
              _tmpLabelColor = null;
            } else {
              _tmpLabelColor = _cursor.getString(_cursorIndexOfLabelColor);
            }
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final PassInfoStruct _tmpBoardingPass;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBoardingPass)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBoardingPass);
            }
            _tmpBoardingPass = PkPassConverters.INSTANCE.toPassInfo(_tmp_1);
            final PassInfoStruct _tmpStoreCard;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStoreCard)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStoreCard);
            }
            _tmpStoreCard = PkPassConverters.INSTANCE.toPassInfo(_tmp_2);
            final PassInfoStruct _tmpGeneric;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGeneric)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGeneric);
            }
            _tmpGeneric = PkPassConverters.INSTANCE.toPassInfo(_tmp_3);
            final PassInfoStruct _tmpEventTicket;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEventTicket)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEventTicket);
            }
            _tmpEventTicket = PkPassConverters.INSTANCE.toPassInfo(_tmp_4);
            final PassInfoStruct _tmpCoupon;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCoupon)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCoupon);
            }
            _tmpCoupon = PkPassConverters.INSTANCE.toPassInfo(_tmp_5);
            final String _tmpLogoPath;
            if (_cursor.isNull(_cursorIndexOfLogoPath)) {
              _tmpLogoPath = null;
            } else {
              _tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
            }
            final String _tmpStripPath;
            if (_cursor.isNull(_cursorIndexOfStripPath)) {
              _tmpStripPath = null;
            } else {
              _tmpStripPath = _cursor.getString(_cursorIndexOfStripPath);
            }
            final String _tmpFooterPath;
            if (_cursor.isNull(_cursorIndexOfFooterPath)) {
              _tmpFooterPath = null;
            } else {
              _tmpFooterPath = _cursor.getString(_cursorIndexOfFooterPath);
            }
            final String _tmpBackgroundPath;
            if (_cursor.isNull(_cursorIndexOfBackgroundPath)) {
              _tmpBackgroundPath = null;
            } else {
              _tmpBackgroundPath = _cursor.getString(_cursorIndexOfBackgroundPath);
            }
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            }
            final Map<String, String> _tmpTranslation;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTranslation);
            }
            _tmpTranslation = TypeConverters.INSTANCE.toTranslation(_tmp_6);
            final String _tmpWebServiceURL;
            if (_cursor.isNull(_cursorIndexOfWebServiceURL)) {
              _tmpWebServiceURL = null;
            } else {
              _tmpWebServiceURL = _cursor.getString(_cursorIndexOfWebServiceURL);
            }
            final String _tmpAuthenticationToken;
            if (_cursor.isNull(_cursorIndexOfAuthenticationToken)) {
              _tmpAuthenticationToken = null;
            } else {
              _tmpAuthenticationToken = _cursor.getString(_cursorIndexOfAuthenticationToken);
            }
            final BarcodeStruct _tmpBarcode;
            // Same all-four-NULL barcode rule as the other readers.
            if (_cursor.isNull(_cursorIndexOfBarcodeAltText)
                  && _cursor.isNull(_cursorIndexOfBarcodeFormat)
                  && _cursor.isNull(_cursorIndexOfBarcodeMessage)
                  && _cursor.isNull(_cursorIndexOfBarcodeMessageEncoding)) {
              _tmpBarcode = null;
            } else {
              final String _tmpBarcodeAltText;
              if (_cursor.isNull(_cursorIndexOfBarcodeAltText)) {
                _tmpBarcodeAltText = null;
              } else {
                _tmpBarcodeAltText = _cursor.getString(_cursorIndexOfBarcodeAltText);
              }
              final String _tmpFormat;
              _tmpFormat = _cursor.getString(_cursorIndexOfBarcodeFormat);
              final String _tmpMessage;
              _tmpMessage = _cursor.getString(_cursorIndexOfBarcodeMessage);
              final String _tmpMessageEncoding;
              _tmpMessageEncoding = _cursor.getString(_cursorIndexOfBarcodeMessageEncoding);
              _tmpBarcode = new BarcodeStruct(_tmpBarcodeAltText,_tmpFormat,_tmpMessage,_tmpMessageEncoding);
            }
            // Builds the entity in constructor order, with barcode before barcodes.
            _item = new PkPassEntity(_tmpId,_tmpDescription,_tmpOrganizationName,_tmpBarcode,_tmpBarcodes,_tmpPassTypeIdentifier,_tmpSerialNumber,_tmpLogoText,_tmpExpirationDate,_tmpRelevantDate,_tmpBackgroundColor,_tmpForegroundColor,_tmpLabelColor,_tmpCreated,_tmpBoardingPass,_tmpStoreCard,_tmpGeneric,_tmpEventTicket,_tmpCoupon,_tmpLogoPath,_tmpStripPath,_tmpFooterPath,_tmpBackgroundPath,_tmpThumbnailPath,_tmpTranslation,_tmpWebServiceURL,_tmpAuthenticationToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor after each run, whatever happened during mapping.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the auto-update row for passId as a list of zero or one element. It reruns only after
  // writes to PassUpdateEntity, so changes to PkPassEntity do not trigger it. A pass with no
  // stored settings yields an empty list.
  @Override
  public Flow<List<PassUpdateEntity>> getUpdateSettingsForPass(final String passId) {
    // SQLite keywords are case-insensitive, so this parses like any other SELECT. LIMIT 1 keeps
    // the list to at most one row.
    final String _sql = "SELECT * FRom PassUpdateEntity WHERE passId = ? LIMIT 1";
    // One argument slot, bound below to passId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, passId);
    // Observes only the settings table, matching the single table the query reads.
    return CoroutinesRoom.createFlow(db, false, new String[]{"PassUpdateEntity"}, new Callable<List<PassUpdateEntity>>() {
      @Override
      public List<PassUpdateEntity> call() throws Exception {
        // Same query and cursor handling as the pass readers, but with only two columns to map.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Both columns must exist in the result, otherwise getColumnIndexOrThrow throws before
          // any row is read.
          final int _cursorIndexOfPassId = CursorUtil.getColumnIndexOrThrow(_cursor, "passId");
          final int _cursorIndexOfShouldAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldAutoUpdate");
          // Capacity is 0 or 1 because of LIMIT 1.
          final List<PassUpdateEntity> _result = new ArrayList<PassUpdateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PassUpdateEntity _item;
            final String _tmpPassId;
            _tmpPassId = _cursor.getString(_cursorIndexOfPassId);
            final boolean _tmpShouldAutoUpdate;
            final int _tmp;
            // Read as an int and compared with != 0, so 1 gives true and 0 gives false, matching
            // the values bound by the insertion adapter.
            _tmp = _cursor.getInt(_cursorIndexOfShouldAutoUpdate);
            _tmpShouldAutoUpdate = _tmp != 0;
            // The PassUpdateEntity constructor takes the pass id first and the flag second.
            _item = new PassUpdateEntity(_tmpPassId,_tmpShouldAutoUpdate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor after each run.
          _cursor.close();
        }
      }

      // Releases the pooled query when this Flow's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Tells Room that this DAO needs no converter instances supplied through the database builder.
  // PkPassConverters and TypeConverters are reached through their INSTANCE fields instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
