package in.pelravex.mobileriskmanager.db.model;

/**
 * One tracked SMS, a row of the `sms_inbox_track` table (SmsInboxTrackDaoImpl): its id (hash), read
 * flag and time.
 */
public class SmsInboxTrackRecord {

    public String hash;

    public Boolean flag;

    public Long timestamp;
}
