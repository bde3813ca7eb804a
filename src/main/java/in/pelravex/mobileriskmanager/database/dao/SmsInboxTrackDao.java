/*
 * Declares an empty interface with no methods, which SmsInboxTrackDaoImpl implements.
 */
package in.pelravex.mobileriskmanager.database.dao;

public interface SmsInboxTrackDao {
}
