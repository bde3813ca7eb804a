/*
 * Stores and pages the bank list in SQLite through Room. The two queries bind their arguments and
 * hand the statement to pagedBanks, whose LimitOffsetDataSource turns pages of rows into BankInfo
 * objects and watches bank_info. A replaceBanks write therefore invalidates the sources, and paged
 * lists reload.
 */
package in.pelravex.bankconnect.database;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.bankconnect.response.BankInfo;

import java.util.ArrayList;
import java.util.List;

/** BankInfoDao over the bank_info table of BankConnectDatabase_Impl, written as Room writes its DAOs. */
public final class BankInfoDaoImpl implements BankInfoDao {

  private final RoomDatabase __db;

  public BankInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public DataSource.Factory<Integer, BankInfo> searchBanks(final String query) {
    // Both placeholders take the query, which gives the pattern %query% on each column. For
    // example, the query "ab" matches any name or full name with "ab" anywhere in it, and SQLite's
    // LIKE ignores ASCII case.
    final String _sql = "SELECT * FROM bank_info WHERE name LIKE '%' || ? || '%' OR full_name LIKE '%' || ? || '%' ORDER BY full_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, query);
    _statement.bindString(2, query);
    return pagedBanks(_statement);
  }

  @Override
  public DataSource.Factory<Integer, BankInfo> popularBanks(final int limit) {
    // rowid grows in insertion order, and replaceBanks clears the table and then inserts in the
    // server's order, so a limit of 6 gives the server's first six banks.
    final String _sql = "SELECT * FROM bank_info ORDER BY rowid LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, limit);
    return pagedBanks(_statement);
  }

  @Override
  public void replaceBanks(final List<BankInfo> banks) {
    __db.assertNotSuspendingTransaction();
    // The delete and the inserts share one transaction. If any step throws, endTransaction rolls
    // back without setTransactionSuccessful, and the old rows stay.
    __db.beginTransaction();
    SupportSQLiteStatement _deleteStmt = null;
    SupportSQLiteStatement _stmt = null;
    try {
      _deleteStmt = __db.compileStatement("DELETE FROM bank_info");
      _deleteStmt.executeUpdateDelete();
      _stmt = __db.compileStatement(
          "INSERT OR REPLACE INTO `bank_info` (`name`,`full_name`,`logo_dark_url`,`net_banking_available`,`theme_color`,`health`) VALUES (?,?,?,?,?,?)");
      for (BankInfo bank : banks) {
        _stmt.clearBindings();
        bindText(_stmt, 1, bank.getName());
        bindText(_stmt, 2, bank.getFullName());
        bindText(_stmt, 3, bank.getLogoUrl());
        // Booleans are stored as 1 or 0, and convertRows reads any non-zero value as true.
        _stmt.bindLong(4, bank.getNetBankingAvailable() ? 1 : 0);
        bindText(_stmt, 5, bank.getThemeColor());
        _stmt.bindLong(6, bank.getHealth() ? 1 : 0);
        _stmt.executeInsert();
      }
      __db.setTransactionSuccessful();
    } finally {
      // closeStatement skips statements that were never compiled and swallows close errors, so
      // endTransaction still runs.
      closeStatement(_deleteStmt);
      closeStatement(_stmt);
      __db.endTransaction();
    }
  }

  private static void closeStatement(SupportSQLiteStatement statement) {
    if (statement == null) {
      return;
    }
    try {
      statement.close();
    } catch (Exception ignored) {
    }
  }

  /**
   * Nullable text goes through bindNull, since bindString rejects null.
   */
  private static void bindText(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private DataSource.Factory<Integer, BankInfo> pagedBanks(final RoomSQLiteQuery _statement) {
    return new DataSource.Factory<Integer, BankInfo>() {
      @Override
      public LimitOffsetDataSource<BankInfo> create() {
        // The false runs the count and page queries outside a transaction. The true registers the
        // bank_info observer at once, so writes invalidate even a source that has not loaded yet.
        return new LimitOffsetDataSource<BankInfo>(__db, _statement, false, true, "bank_info") {
          @Override
          protected List<BankInfo> convertRows(Cursor cursor) {
            // Columns are looked up by name, so the column order of SELECT * does not matter, and
            // a missing column throws.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logo_dark_url");
            final int _cursorIndexOfNetBanking = CursorUtil.getColumnIndexOrThrow(cursor, "net_banking_available");
            final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(cursor, "theme_color");
            final int _cursorIndexOfHealth = CursorUtil.getColumnIndexOrThrow(cursor, "health");
            final List<BankInfo> _res = new ArrayList<BankInfo>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(new BankInfo(
                  cursor.getString(_cursorIndexOfName),
                  cursor.getString(_cursorIndexOfFullName),
                  cursor.getString(_cursorIndexOfLogoUrl),
                  cursor.getInt(_cursorIndexOfNetBanking) != 0,
                  cursor.getString(_cursorIndexOfThemeColor),
                  cursor.getInt(_cursorIndexOfHealth) != 0));
            }
            return _res;
          }
        };
      }
    };
  }
}
