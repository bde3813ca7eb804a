package in.pelravex.common.create.model.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Model class managing request for the FCM token API
 */
@Keep
public final class FcmRequest {

    /**
     * The JSON keys define the request: username goes out as "client_side_user_id" and id as
     * "hash".
     */
    @SerializedName("client_side_user_id")
    private String username;
    @SerializedName("fcm_token")
    private String fcmToken;
    @SerializedName("hash")
    private String id;
    @SerializedName("user_hash")
    private String userHash;
    /**
     * Same camelCase key as in CreateUserRequest.
     */
    @SerializedName("sdkVersionName")
    private String sdkVersionName;

    public String getFcmToken() {
        return fcmToken;
    }

    public String getId() {
        return id;
    }

    public String getSdkVersionName() {
        return sdkVersionName;
    }

    public String getUserHash() {
        return userHash;
    }

    public String getUsername() {
        return username;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSdkVersionName(String sdkVersionName) {
        this.sdkVersionName = sdkVersionName;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
