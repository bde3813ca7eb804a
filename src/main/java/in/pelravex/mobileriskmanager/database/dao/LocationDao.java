/*
 * Declares an empty interface with no methods, which LocationDaoImpl implements.
 */
package in.pelravex.mobileriskmanager.database.dao;

public interface LocationDao {
}
