/*
 * Declares an empty interface with no methods, which BatchDaoImpl implements.
 */
package in.pelravex.mobileriskmanager.database.dao;

public interface BatchDao {
}
