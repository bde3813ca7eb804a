package in.pelravex.mobileriskmanager.db.model;

/**
 * One batch, a row of the `batch` table (BatchDaoImpl): batch_id (hash), type (status), start and
 * end time, status (label) and attempt count.
 */
public class BatchRecord {

    public String hash;

    public int status;

    public long startTime;

    public long endTime;

    public String label;

    public int count;
}
