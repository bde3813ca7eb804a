package in.torvenor.sdk.kyc;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class {@code TorvenorStateObject} contains state object.
 * It contain the data like
 * <b>screen:</b><br>
 *     In which screen an error has occured.
 * <b>errorCode:</b><br>
 *     Error code on occurred screen.
 *     <p>
 * <b>step:</b><br>
 *     Step on which a error has occured.
 * <b>optionalOrMandatory:</b><br>
 *     Mandatory or Optional
 *
 *
 */

public class TorvenorStateObject {
    public String screen;
    public String errorCode;
    public String step;
    public String optionalOrMandatory;

    public TorvenorStateObject() {
        screen = "Not available";
        errorCode = "Not available";
        step = "N/A";
        optionalOrMandatory = "Not available";
    }

    /**
     * Missing keys keep their defaults. Note that step defaults to "N/A", not "Not available".
     */
    public TorvenorStateObject(String json) {
        screen = "Not available";
        errorCode = "Not available";
        step = "N/A";
        optionalOrMandatory = "Not available";

        // A malformed string leaves every field that has not yet been read at its default.
        try {
            JSONObject root = new JSONObject(json);

            if(root.has("screen")) this.screen = root.getString("screen");
            if(root.has("state_code")) {
                root.getString("state_code");
            }
            if(root.has("error_code")) this.errorCode = root.getString("error_code");
            if(root.has("message")) {
                root.getString("message");
            }
            if(root.has("step")) this.step = root.getString("step");
            if(root.has("optionalOrMandatory")) this.optionalOrMandatory = root.getString("optionalOrMandatory");
        }catch (JSONException e) {

        }

    }
}
