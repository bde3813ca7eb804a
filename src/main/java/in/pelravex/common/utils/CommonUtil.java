package in.pelravex.common.utils;

import android.content.Context;
import android.util.Base64;

import in.pelravex.common.pref.AccountPref;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;

/**
 * Helpers of the risk SDK's backend calls: Base64 of the encrypted bodies, the user's hash header
 * and the messages of failed calls.
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    public static String getBase64Encode(byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String getBase64Encode(String value) {
        return getBase64Encode(value.getBytes(StandardCharsets.UTF_8));
    }

    /** The user hash that the backend gave this user, sent as the "hash" header. */
    public static String getHash(Context context) {
        return context == null ? null : new AccountPref(context).getUserHash();
    }

    /** The error body's text, or the fallback when there is none. */
    public static String errorMessage(ResponseBody errorBody, String fallback) {
        if (errorBody == null) {
            return fallback;
        }
        try {
            String text = errorBody.string();
            return text.isEmpty() ? fallback : text;
        } catch (IOException e) {
            return fallback;
        }
    }

    public static String parseFailureResponse(String message) {
        return message == null ? "Unknown failure" : message;
    }
}
