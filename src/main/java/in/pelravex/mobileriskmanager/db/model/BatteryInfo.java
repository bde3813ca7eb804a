package in.pelravex.mobileriskmanager.db.model;

/**
 * One battery reading, a row of the `battery` table (BatteryDaoImpl); a reading the device did not
 * give stays null.
 */
public class BatteryInfo {

    public String hash;

    public Integer batteryLevel;

    public String batteryHealth;

    public Boolean present;

    public Integer maxScale;

    public Long chargeTimeRemaining;

    public Boolean batteryLow;

    public String plugged;

    public String status;

    public Integer temperature;

    public Integer voltage;

    public Boolean charging;

    public String type;

    public long timeInMillis;
}
