/*
 * Holds one batch of records with the user and sync it belongs to, as a generic envelope that Gson
 * turns into JSON. Each field's JSON key comes from its SerializedName, and the records go into
 * the "batch" array. The setters fill the fields one at a time, and nothing here checks that any
 * of them is set before sending.
 */
package in.pelravex.common.model.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One batch of records sent to the risk SDK's backend, with the user and sync it belongs to.
 */
@Keep
public class BatchRequest<T> {

    /**
     * The JSON key is batch_id, not id.
     */
    @SerializedName("batch_id")
    private String id;
    @SerializedName("username")
    private String username;
    @SerializedName("user_hash")
    private String userHash;
    /**
     * This key is camelCase, unlike the snake_case keys of the other fields, and the backend reads
     * it exactly as written.
     */
    @SerializedName("sdkVersionName")
    private String sdkVersionName;
    @SerializedName("sync_id")
    private String syncId;
    /**
     * A boxed Integer, so an unset mechanism stays null; by default Gson leaves null fields out of
     * the JSON instead of writing them.
     */
    @SerializedName("sync_mechanism")
    private Integer syncMechanism;
    /**
     * A primitive, so it is written as false when it is never set.
     */
    @SerializedName("real_time")
    private boolean realTime;
    /**
     * T is a type variable at runtime, so Gson picks each element's adapter from the element's own
     * runtime class.
     */
    @SerializedName("batch")
    private List<T> batchArray;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserHash() {
        return userHash;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public String getSdkVersionName() {
        return sdkVersionName;
    }

    public void setSdkVersionName(String sdkVersionName) {
        this.sdkVersionName = sdkVersionName;
    }

    public String getSyncId() {
        return syncId;
    }

    public void setSyncId(String syncId) {
        this.syncId = syncId;
    }

    public Integer getSyncMechanism() {
        return syncMechanism;
    }

    public void setSyncMechanism(Integer syncMechanism) {
        this.syncMechanism = syncMechanism;
    }

    public boolean isRealTime() {
        return realTime;
    }

    public void setRealTime(boolean realTime) {
        this.realTime = realTime;
    }

    public List<T> getBatchArray() {
        return batchArray;
    }

    public void setBatchArray(List<T> batchArray) {
        this.batchArray = batchArray;
    }
}
