/*
 * Holds the Room statements for the location table: an insert adapter that writes a LocationInfo
 * into nine columns, dropping any new row whose key already exists, and a shared statement that
 * deletes every row. Both are built in the constructor against the given RoomDatabase.
 */
package in.pelravex.mobileriskmanager.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.mobileriskmanager.db.model.LocationInfo;

public final class LocationDaoImpl implements LocationDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LocationInfo> __insertionAdapterOfLocationInfo;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public LocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationInfo = new EntityInsertionAdapter<LocationInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `location` (`hash`,`latitude`,`longitude`,`altitude`,`accuracy`,`speed`,`time`,`provider`,`bearing`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Coordinates, altitude, accuracy, speed and bearing bind as doubles and timeInMillis binds
      // as a long, none of them null-checked; only hash and provider can become SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, LocationInfo value) {
        if (value.hash == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.hash);
        }
        stmt.bindDouble(2, value.latitude);
        stmt.bindDouble(3, value.longitude);
        stmt.bindDouble(4, value.altitude);
        stmt.bindDouble(5, value.accuracy);
        stmt.bindDouble(6, value.speed);
        stmt.bindLong(7, value.timeInMillis);
        if (value.provider == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.provider);
        }
        stmt.bindDouble(9, value.bearing);
      }
    };
    // Compiled once and reused; each run empties the location table.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM location";
        return _query;
      }
    };
  }
}
