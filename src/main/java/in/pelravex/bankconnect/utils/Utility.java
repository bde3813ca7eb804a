package in.pelravex.bankconnect.utils;

import android.util.Base64;

/**
 * Common utility Class
 */
public final class Utility {

    private Utility() {
    }

    /**
     * @param value string to be encoded
     * @return Base64-encoded string
     */
    public static String getBase64Encode(String value) {
        // getBytes() uses the platform default charset, and NO_WRAP keeps the output on one line;
        // a null value throws NullPointerException.
        return Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
    }
}
