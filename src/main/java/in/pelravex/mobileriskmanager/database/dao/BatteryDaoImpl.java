/*
 * Builds the Room statements for the battery table: an insert adapter that writes one BatteryInfo
 * into fourteen columns, replacing any row it conflicts with, and a shared statement that empties
 * the table. Both are created in the constructor against the given RoomDatabase, and the adapter's
 * bind step turns each nullable field into either a value or SQL NULL.
 */
package in.pelravex.mobileriskmanager.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.mobileriskmanager.db.model.BatteryInfo;

public final class BatteryDaoImpl implements BatteryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BatteryInfo> __insertionAdapterOfBatteryInfo;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public BatteryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBatteryInfo = new EntityInsertionAdapter<BatteryInfo>(__db) {
      // With INSERT OR REPLACE, a row that collides on a unique key is deleted and the new row
      // takes its place, so the latest reading wins.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `battery` (`hash`,`battery_level`,`battery_health`,`is_present`,`max_scale`,`compute_charge_time_remaining`,`is_battery_low`,`plugged`,`status`,`temperature`,`voltage`,`is_charging`,`type`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatteryInfo value) {
        if (value.hash == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.hash);
        }
        // Boxed numbers are unboxed only after the null check, so a missing reading binds NULL
        // instead of throwing a NullPointerException.
        if (value.batteryLevel == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.batteryLevel);
        }
        if (value.batteryHealth == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.batteryHealth);
        }
        // Boxed Booleans are stored as integers: true binds 1, false binds 0 and null binds SQL
        // NULL, so the column keeps three states; batteryLow and charging follow the same rule
        // below.
        final Integer _tmp;
        _tmp = value.present == null ? null : (value.present ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.maxScale == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.maxScale);
        }
        if (value.chargeTimeRemaining == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.chargeTimeRemaining);
        }
        final Integer _tmp_1;
        _tmp_1 = value.batteryLow == null ? null : (value.batteryLow ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.plugged == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.plugged);
        }
        if (value.status == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.status);
        }
        if (value.temperature == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.temperature);
        }
        if (value.voltage == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.voltage);
        }
        final Integer _tmp_2;
        _tmp_2 = value.charging == null ? null : (value.charging ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        if (value.type == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.type);
        }
        // timeInMillis has no null check and always binds a number to the time column.
        stmt.bindLong(14, value.timeInMillis);
      }
    };
    // Deletes every battery row in one statement, which is compiled once and reused.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM battery";
        return _query;
      }
    };
  }
}
