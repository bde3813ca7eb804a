package in.pelravex.mobileriskmanager.events.model;

/**
 * One recorded event, a row of the `event` table (EventDaoImpl).
 */
public class EventRecord {

    public String hash;

    public String eventName;

    public String eventDescription;

    public long eventTime;
}
