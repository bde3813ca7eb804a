/*
 * Declares an empty interface with no methods, which CellInfoDaoImpl implements.
 */
package in.pelravex.mobileriskmanager.database.dao;

public interface CellInfoDao {
}
