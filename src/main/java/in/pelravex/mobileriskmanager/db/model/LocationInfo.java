package in.pelravex.mobileriskmanager.db.model;

/**
 * One location fix, a row of the `location` table (LocationDaoImpl).
 */
public class LocationInfo {

    public String hash;

    public double latitude;

    public double longitude;

    public double altitude;

    public double accuracy;

    public double speed;

    public long timeInMillis;

    public String provider;

    public double bearing;
}
