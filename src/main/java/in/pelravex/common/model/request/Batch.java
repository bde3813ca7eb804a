/*
 * Holds an immutable batch record: an ID, a minimum and maximum time, and a size, which Gson maps
 * to the JSON keys id, minTime, maxTime and size.
 */
package in.pelravex.common.model.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Keep stops code shrinking from removing or renaming the class and its fields, which
 * reflection-based serialization depends on.
 */
@Keep
public final class Batch {

    @SerializedName("id")
    private final String id;

    @SerializedName("minTime")
    private final long minTime;

    @SerializedName("maxTime")
    private final long maxTime;

    @SerializedName("size")
    private final int size;

    public Batch(String id, long minTime, long maxTime, int size) {
        this.id = id;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.size = size;
    }

    public long getMinTime() {
        return minTime;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public String getId() {
        return id;
    }

    public int getSize() {
        return size;
    }
}
