package in.pelravex.common.auth;

import android.content.Context;

import in.pelravex.common.pref.AccountPref;

/**
 * The client user of the risk SDK's backend: the keys that its request and response bodies are
 * encrypted and decrypted with, as stored in the account preferences.
 */
public class AuthClientUser {

    public final AccountPref accountPref;

    public AuthClientUser(Context context) {
        accountPref = new AccountPref(context);
    }

    public String getEncryptKey() {
        return accountPref.getEncryptKey();
    }

    public String getDecryptKey() {
        return accountPref.getDecryptKey();
    }
}
