package in.pelravex.common.model.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The status and message that every answer of the risk SDK's backend carries ("OK" on success).
 */
@Keep
public class StatusMessageResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
