/*
 * Plain holder for one log record. Gson reads and writes it under the SerializedName keys, and the
 * insertion adapter copies its fields into the logs table columns.
 */
package in.pelravex.logger.entities;

import com.google.gson.annotations.SerializedName;

public final class LogEntry {

    @SerializedName(value = "hash")
    public String hash;

    @SerializedName(value = "tag")
    public String tag;

    @SerializedName(value = "screenName")
    public String screenName;

    /**
     * A boxed Integer, so a missing source is stored as SQL NULL; timeInMillis, the other number,
     * is primitive and always has a value.
     */
    @SerializedName(value = "source")
    public Integer source;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "message")
    public String message;

    @SerializedName(value = "timeInMillis")
    public long timeInMillis;

    public LogEntry(String hash, String tag, String screenName, Integer source, String name, String message, long timeInMillis) {
        this.hash = hash;
        this.tag = tag;
        this.screenName = screenName;
        this.source = source;
        this.name = name;
        this.message = message;
        this.timeInMillis = timeInMillis;
    }
}
