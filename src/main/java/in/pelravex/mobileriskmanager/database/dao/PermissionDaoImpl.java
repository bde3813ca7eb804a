/*
 * Holds the Room statements for the permission table: an insert adapter that writes a permission's
 * name and granted flag, replacing any existing row on a key conflict, and a shared statement that
 * deletes every row. Both are built in the constructor.
 */
package in.pelravex.mobileriskmanager.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.mobileriskmanager.permission.PermissionEntity;

public final class PermissionDaoImpl implements PermissionDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PermissionEntity> __insertionAdapterOfPermissionEntity;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public PermissionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPermissionEntity = new EntityInsertionAdapter<PermissionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `permission` (`permission_name`,`granted`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PermissionEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // granted is stored as 1 for true and 0 for false; unlike the name, it never binds NULL.
        final int _tmp;
        _tmp = value.getGranted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    // Each run removes all permission rows.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM permission";
        return _query;
      }
    };
  }
}
