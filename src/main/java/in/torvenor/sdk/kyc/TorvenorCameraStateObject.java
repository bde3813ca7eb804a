/*
 * Parses one camera step's JSON into public fields that callers read directly. Every field except
 * imageUploadMode and the kycMessagingConstants messages first gets a default, then is overwritten
 * only when its key is present. Parsing runs top to bottom inside one try, so any exception stops
 * it at that point. Fields read before it keep their parsed values, later ones keep their
 * defaults, and the constructor never throws.
 */
package in.torvenor.sdk.kyc;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TorvenorCameraStateObject {
    public String type ;
    public String title;
    public String description;
    public String otp;
    public String method ;
    public String type_instruction ;
    public String type_instruction_description ;
    public int video_length;
    /**
     * Collects the description of every USER_INSTRUCTION sub-action in array order; it stays empty
     * when there are none.
     */
    public ArrayList<String> userInstructionList ;
    public String imageUploadMode = null;
    public String otpTextMessage;
    public String otpAudioMessage;
    public String preFaceDetectMessageOne;
    public String preFaceDetectMessageTwo;

    public TorvenorCameraStateObject(String json) {
        type = "Not available";
        title = "Not available";
        description = "Not available";
        otp = "Not available";
      method = "Not available";
        type_instruction = "Not available";
       type_instruction_description = "Not available";
       video_length = 10;
        userInstructionList = new ArrayList<>();

        try {
            JSONObject root = new JSONObject(json);

            if(root.has("type")) this.type = root.getString("type");
            if(root.has("title")) this.title = root.getString("title");
            if(root.has("description")) this.description = root.getString("description");
            if(root.has("otp")) this.otp = root.getString("otp");
            // The callback value is read but not kept in any field.
            if(root.has("callback")) root.getString("callback");
            if(root.has("video_length")) this.video_length = root.getInt("video_length");
            if(root.has("method")) this.method = root.getString("method");
            if(root.has("image_upload_mode")) this.imageUploadMode = root.getString("image_upload_mode");
            if(root.has("sub_actions")) {
                JSONArray arr = root.getJSONArray("sub_actions");
                for(int i = 0; i<arr.length(); i++) {
                    JSONObject subAction = arr.getJSONObject(i);
                    // Type matching ignores case. With two matching entries whose descriptions are
                    // "A" then "B", the list becomes [A, B] while type_instruction_description
                    // ends as "B". An entry without a type or description key throws and ends
                    // parsing here, so kycMessagingConstants is then not read.
                    if(subAction.getString("type").equalsIgnoreCase("USER_INSTRUCTION")) {
                        this.type_instruction_description = subAction.getString("description");
                        this.type_instruction = subAction.getString("type");
                        userInstructionList.add(type_instruction_description);
                    }
                }
            }
          // kycMessaging
            if(root.has("kycMessagingConstants")) {
                // These messages have no defaults and stay null when this object or any of its
                // keys is missing.
                JSONObject messagingParams = root.getJSONObject("kycMessagingConstants");

                if(messagingParams.has("otpText")) this.otpTextMessage = messagingParams.getString("otpText");
                if(messagingParams.has("otpAudio")) this.otpAudioMessage = messagingParams.getString("otpAudio");
                if(messagingParams.has("preFaceDetect")) {
                    JSONObject preFaceDetectJsonObject = messagingParams.getJSONObject("preFaceDetect");
                    if(preFaceDetectJsonObject.has("message1")) this.preFaceDetectMessageOne = preFaceDetectJsonObject.getString("message1");
                    if(preFaceDetectJsonObject.has("message2")) this.preFaceDetectMessageTwo = preFaceDetectJsonObject.getString("message2");
                }
            }

        } catch (Exception e) {
        }

    }
}
