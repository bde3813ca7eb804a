package in.pelravex.bankconnectmodule.screens.webhelper;

import androidx.annotation.Keep;

import org.json.JSONException;

/**
 * Callbacks for the success, error and exit of the bank connect flow
 */
@Keep
public interface BankConnectAndroid {

    void onSuccess(String accountData);

    /**
     * Only this callback declares JSONException, so callers must catch or propagate it.
     */
    void onError(String consentId) throws JSONException;

    void onExit(String consentId);

}
