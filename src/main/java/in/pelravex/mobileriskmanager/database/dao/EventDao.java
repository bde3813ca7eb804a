/*
 * Declares an empty interface with no methods, which EventDaoImpl implements.
 */
package in.pelravex.mobileriskmanager.database.dao;

public interface EventDao {
}
