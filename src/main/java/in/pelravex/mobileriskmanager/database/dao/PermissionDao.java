/*
 * Declares an empty interface with no methods, which PermissionDaoImpl implements.
 */
package in.pelravex.mobileriskmanager.database.dao;

public interface PermissionDao {
}
