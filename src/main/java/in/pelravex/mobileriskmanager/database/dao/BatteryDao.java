/*
 * Declares an empty interface with no methods, which BatteryDaoImpl implements.
 */
package in.pelravex.mobileriskmanager.database.dao;

public interface BatteryDao {
}
