package in.pelravex.mobileriskmanager.database.entity;

/**
 * One cell tower reading, a row of the `cell_info` table (CellInfoDaoImpl), tied to the location it
 * was read at.
 */
public class Cellinfo {

    public String hash;

    public int countryCode;

    public int networkCode;

    public long cellId;

    public int areaCode;

    public String networkType;

    public int strengthLevel;

    public long timeInMillis;

    public String locationId;
}
