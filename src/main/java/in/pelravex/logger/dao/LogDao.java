/*
 * Declares no methods, so inserting logs needs the concrete LogDaoImpl type.
 */
package in.pelravex.logger.dao;

public interface LogDao {
}
