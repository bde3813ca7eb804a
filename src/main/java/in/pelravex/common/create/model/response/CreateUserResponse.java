package in.pelravex.common.create.model.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import in.pelravex.common.model.response.StatusMessageResponse;

/**
 * Model class managing response coming from Token Generation API
 */
@Keep
public final class CreateUserResponse extends StatusMessageResponse {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("user_hash")
    private String userHash;
    @SerializedName("username")
    private String username;
    /**
     * Null when the response has no flow_data key, so check it before reading any flag.
     */
    @SerializedName("flow_data")
    private FlowData flowData;
    /**
     * These are primitive booleans, so a missing key leaves them false rather than null.
     */
    @SerializedName("cancel_sync")
    private boolean cancelSync;
    @SerializedName("data_reset")
    private boolean dataReset;

    public final boolean isCancelSync() {
        return this.cancelSync;
    }

    public final boolean isDataReset() {
        return this.dataReset;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public FlowData getFlowData() {
        return flowData;
    }

    public String getUserHash() {
        return userHash;
    }

    public String getUsername() {
        return username;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCancelSync(boolean cancelSync) {
        this.cancelSync = cancelSync;
    }

    public void setDataReset(boolean dataReset) {
        this.dataReset = dataReset;
    }

    public void setFlowData(FlowData flowData) {
        this.flowData = flowData;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
