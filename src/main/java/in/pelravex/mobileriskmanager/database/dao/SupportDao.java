/*
 * Declares an empty interface with no methods or constants.
 */
package in.pelravex.mobileriskmanager.database.dao;

public interface SupportDao {
}
