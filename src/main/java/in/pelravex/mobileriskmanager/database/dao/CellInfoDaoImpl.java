/*
 * Holds the Room statements for the cell_info table: an insert adapter that writes a Cellinfo into
 * nine columns and skips rows that conflict with an existing key, and a deletion adapter that
 * removes a row by its hash. Both are built in the constructor against the given RoomDatabase.
 */
package in.pelravex.mobileriskmanager.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.mobileriskmanager.database.entity.Cellinfo;

public final class CellInfoDaoImpl implements CellInfoDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Cellinfo> __insertionAdapterOfCellinfo;

  public final EntityDeletionOrUpdateAdapter<Cellinfo> __deletionAdapterOfCellinfo;

  public CellInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCellinfo = new EntityInsertionAdapter<Cellinfo>(__db) {
      // With INSERT OR IGNORE, a duplicate key leaves the stored row unchanged and the new row is
      // dropped without an error.
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `cell_info` (`hash`,`country_code`,`network_code`,`cell_id`,`area_code`,`network_type`,`strength_level`,`time`,`location_hash`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cellinfo value) {
        if (value.hash == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.hash);
        }
        // The four numeric identifiers and strengthLevel are bound with no null check; only hash,
        // networkType and locationId may become NULL, and locationId fills the location_hash
        // column.
        stmt.bindLong(2, value.countryCode);
        stmt.bindLong(3, value.networkCode);
        stmt.bindLong(4, value.cellId);
        stmt.bindLong(5, value.areaCode);
        if (value.networkType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.networkType);
        }
        stmt.bindLong(7, value.strengthLevel);
        stmt.bindLong(8, value.timeInMillis);
        if (value.locationId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.locationId);
        }
      }
    };
    // Matches rows on hash alone, so only the entity's hash needs to be set for a delete; a null
    // hash binds NULL, and since NULL = NULL is not true in SQL, no row is removed.
    this.__deletionAdapterOfCellinfo = new EntityDeletionOrUpdateAdapter<Cellinfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cell_info` WHERE `hash` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cellinfo value) {
        if (value.hash == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.hash);
        }
      }
    };
  }
}
