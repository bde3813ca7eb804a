package in.pelravex.bankconnect.utils;

import androidx.annotation.Keep;

public final class PelravexBankConstants {
    /**
     * Changing any of these key strings means entries stored under the old string are no longer
     * found.
     */
    public static final String PREF_NAME_BANK_CONNECT = "pref-name-bank-connect";
    public static final String PREF_KEY_API_KEY = "pref-key-bank-connect-api-key";
    public static final String PREF_LINK_ID = "pref-id-link-id";
    public static final String PREF_FROM_DATE = "pref-from-date";
    public static final String PREF_TO_DATE = "pref-to-date";

    public static final String PREF_IS_EXPIRED = "pref-is-expired";

    public static final String PREF_HIDE_MANUAL = "pref-hide-manual";

    @Keep
    public static final String BUNDLE_EXTRA_SUCCESS_PAYLOAD = "bundle-extra-success-payload";

    private PelravexBankConstants() {
    }
}
