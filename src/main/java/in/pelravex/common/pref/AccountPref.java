/*
 * Reads the account values from the private "pelravex_account" shared-preferences file, with one
 * key per getter. Each getter returns null when its key was never stored. Nothing in this class
 * writes the file.
 */
package in.pelravex.common.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The risk SDK's account values (api key, access token, user hash), kept in the "pelravex_account"
 * preferences file.
 */
public class AccountPref {

    /**
     * Public, so other code can read or edit the same preferences directly.
     */
    public final SharedPreferences preferences;

    public AccountPref(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        preferences = context.getSharedPreferences("pelravex_account", Context.MODE_PRIVATE);
    }

    public String getApiKey() {
        return preferences.getString("api_key", null);
    }

    public String getAccessToken() {
        return preferences.getString("access_token", null);
    }

    public String getUserHash() {
        return preferences.getString("user_hash", null);
    }

    public String getEncryptKey() {
        return preferences.getString("encrypt_key", null);
    }

    public String getDecryptKey() {
        return preferences.getString("decrypt_key", null);
    }
}
