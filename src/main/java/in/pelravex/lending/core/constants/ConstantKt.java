/*
 * Holds the string and int constants shared across the lending SDK, along with two permission
 * arrays exposed through getters. These cover preference keys, KYC document types and states,
 * module types and states, loan types, result codes, notification payload keys and Android
 * permission names. Every public field is a static final compile-time constant, so its value is
 * copied into callers when they compile, and a change here only reaches code that is recompiled.
 * Preference key strings are the literal keys written to storage, so renaming one leaves values
 * saved under the old text unreachable.
 */
package in.pelravex.lending.core.constants;

/**
 * constant variables used in the lending sdk
 */
public final class ConstantKt {

    /* variable declaration */
    public static final String PELRAVEX_LENDING_KYC_DOCUMENT_PENDING = "PENDING";
    /**
     * These KYC document status values are upper-case words, and string equality only matches the
     * same spelling and case.
     */
    public static final String PELRAVEX_LENDING_KYC_DOCUMENT_UPLOADED = "UPLOADED";
    public static final String PELRAVEX_LENDING_KYC_DOCUMENT_REJECTED = "REJECTED";
    /**
     * This result code is an int, unlike the string MW and CL result codes further down, so the
     * two kinds are not interchangeable.
     */
    public static final int PELRAVEX_RESULT_CODE = 100;

    public static final String PELRAVEX_JOURNEY_RESULT = "pelravex_result";
    /**
     * These environment labels are upper case, so a lower-case "prod" would equal neither of them.
     */
    public static final String PELRAVEX_PROD_ENVIRONMENT = "PROD";
    public static final String PELRAVEX_UAT_ENVIRONMENT = "UAT";

    /**
     * Each value is the platform's manifest permission name and must match Android's spelling
     * exactly to be requested or checked.
     */
    public static final String PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String PERMISSION_SMS = "android.permission.READ_SMS";
    public static final String PERMISSION_RECEIVE_SMS = "android.permission.RECEIVE_SMS";
    public static final String PERMISSION_CONTACTS = "android.permission.READ_CONTACTS";
    public static final String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String PERMISSION_ACCOUNTS = "android.permission.GET_ACCOUNTS";

    /**
     * This array holds five entries, and PERMISSION_CONTACTS and PERMISSION_ACCOUNTS, though
     * declared above, appear in neither array.
     */
    private static final String[] ALL_PERMISSIONS = new String[]{
            PERMISSION_SMS,
            PERMISSION_RECEIVE_SMS,
            PERMISSION_READ_PHONE_STATE,
            PERMISSION_ACCESS_COARSE_LOCATION,
            PERMISSION_ACCESS_FINE_LOCATION
    };

    /**
     * It has the same five entries in the same order as ALL_PERMISSIONS, so the two arrays hold
     * equal content while being distinct objects.
     */
    private static final String[] MANDATORY_PERMISSIONS = new String[]{
            PERMISSION_SMS,
            PERMISSION_RECEIVE_SMS,
            PERMISSION_READ_PHONE_STATE,
            PERMISSION_ACCESS_COARSE_LOCATION,
            PERMISSION_ACCESS_FINE_LOCATION
    };

    /**
     * Several keys mix hyphens and underscores, such as selfie_uri and current_address, and the
     * stored key is the literal text. Any unusual spelling must therefore stay as is unless saved
     * data is migrated.
     */
    public static final String PREF_KEY_AUTO_VERIFY_OTP_HASH = "pref-key-auto-verify-otp-hash";
    public static final String PREF_KEY_TOOLBAR_ICON = "pref-key-toolbar-icon";
    public static final String PREF_KEY_SPLASH_ICON = "pref-key-spash-icon";
    public static final String PREF_KEY_SELFIE_URI = "pref-key-selfie_uri";
    public static final String PREF_KEY_PHOTO = "pref-key-photo";
    public static final String PREF_KEY_PAYMENT_ID = "pref-key-payment-id";
    public static final String PREF_KEY_MOBILE = "pref-key-mobile";
    public static final String PREF_KEY_LENDING_ENVIRONMENT = "pref-key-lending-environment";
    public static final String PREF_KEY_IS_USER_LOGGED_IN = "pref-key-is-user-logged-in";
    public static final String PREF_KEY_IS_FIRST_TIME = "pref-key-is-first-time";
    public static final String PREF_KEY_FCM_TOKEN = "pref-key-fcm-token";
    public static final String PREF_KEY_CURRENT_ADDRESS = "pref-key-current_address";
    public static final String PREF_KEY_ADDRESS_PROOF = "pref-key-address-proof";

    /**
     * These keys name notification payload fields, and a map lookup with a differently spelled key
     * finds nothing.
     */
    public static final String FCM_NOTIFICATION_TITLE = "title";
    public static final String FCM_NOTIFICATION_DISPLAY_TEXT = "display_text";
    public static final String FCM_NOTIFICATION_DATA_TYPE = "type";
    public static final String FCM_NOTIFICATION_DATA_ID = "notification_id";
    public static final String FCM_NOTIFICATION_LOAN_TYPE = "loan_type";
    public static final String FCM_NOTIFICATION_LENDING_CHANNEL = "Sample Lending";

    public static final String PREF_KEY_SDK_LAST_VERSION = "pref-key-sdk-last-version";
    public static final String PREF_KEY_USER_TOKEN = "pref-key-user-token";
    public static final String PREF_KEY_NEW_CUSTOMER_ID = "pref-key-new-customer-id";
    public static final String PREF_KEY_CUSTOMER_ID = "pref-key-customer-id";
    public static final String PREF_KEY_USER_KYC_PROCESSING = "pref-key-user-kyc-processing";
    public static final String PREF_KEY_USER_LIVENESS_VERIFIED = "pref-key-user-liveness-verified";
    public static final String PREF_KEY_USER_ENACH_PROCESSING = "pref-key-user-enach-processing";
    public static final String PREF_KEY_USER_LOGIN_STATUS = "pref-key-user-login-status";
    public static final String PREF_KEY_USER_POST_LOAN_OTP_VERIFIED = "pref-key-user-post-loan-otp-verified";
    public static final String PREF_KEY_EKYC_FLOW = "pref-key-ekyc-flow";
    public static final String PREF_KEY_USER_ID = "pref-key-user-id";
    public static final String PREF_KEY_REUPLOAD_KYC = "pref-key-reupload-kyc";
    public static final String PREF_KEY_PELRAVEX_LOAN_TYPE = "pref-key-pelravex-loan-type";
    public static final String PREF_KEY_SHOW_HELP = "pref-key-show-help";
    public static final String PREF_KEY_AWAIT_STATE_DESCRIPTION = "pref-key-await-state-description";
    public static final String PREF_KEY_AWAIT_STATE_TITLE = "pref-key-await-state-title";
    public static final String PREF_KEY_CREDIT_LINE_ORDER_ID = "pref-key-credit-line-order-id";
    public static final String PREF_KEY_CREDIT_LINE_AMOUNT = "pref-key-credit-line-amount";
    public static final String PREF_KEY_BANK_CONNECT_RESULT = "pref-key-bankconnect-result";
    public static final String PREF_KEY_USER_BANK_PROCESSING = "pref-key-user-bank-processing";
    public static final String PREF_KEY_USER_BANK_FAILED = "pref-key-user-bank-failed";
    public static final String PREF_KEY_LOAN_JOURNEY_COMPLETED = "pref-key-loan-journey-completed";
    public static final String PREF_KEY_LOAN_APPROVED = "pref-key-loan-approved";
    public static final String PREF_KEY_ACTIVE_LOAN_ID = "pref-key-active-loan-id";
    public static final String PREF_KEY_ACTIVE_LOAN_AMOUNT = "pref-key-active-loan-amount";
    public static final String PREF_KEY_ACTIVE_LOAN_APPLICATION_NUMBER = "pref-key-active-loan-application-number";
    public static final String PREF_KEY_API_KEY = "pref-key-api-key";
    public static final String PREF_KEY_APPLICATION_PROCESSING = "pref-key-application-processing";

    public static final String PREF_KEY_DYNAMIC_KYC_DOCUMENT_STATUS = "pref-key-dynamic-kyc-document-status";

    /**
     * Document type names use mixed case with underscores, so normalising their case would break
     * exact matches against them.
     */
    public static final String KYC_DOCUMENT_TYPE_ADDRESS_PROOF = "Address_Proof";

    public static final String KYC_DOCUMENT_TYPE_PAN_CARD = "Pan_Card";

    public static final String KYC_DOCUMENT_TYPE_PHOTO = "Photo";

    public static final String KYC_DOCUMENT_TYPE_BUSINESS_PROOF = "Business_Registration_Proof";

    public static final String PELRAVEX_LENDING_MODULE_TYPE_PRE_OFFER = "PRE_OFFER";
    public static final String PELRAVEX_LENDING_MODULE_TYPE_ONBOARDING = "ONBOARDING";
    public static final String PELRAVEX_LENDING_MODULE_TYPE_POST_OFFER = "POST_OFFER";

    /**
     * States are single upper-case words that differ from every module type; START, for example,
     * equals none of the three types.
     */
    public static final String PELRAVEX_LENDING_MODULE_STATE_START = "START";
    public static final String PELRAVEX_LENDING_MODULE_STATE_WAIT = "WAIT";
    public static final String PELRAVEX_LENDING_MODULE_STATE_FAILED = "FAILED";

    /**
     * GSTIN values form two groups, these lower-case progress values and the upper-case connection
     * values below. Java string equality is case-sensitive, so no value from one group equals one
     * from the other.
     */
    public static final String PELRAVEX_LENDING_MODULE_GSTIN_IN_PROGRESS = "in_progress";
    public static final String PELRAVEX_LENDING_MODULE_GSTIN_ADDED = "added";
    public static final String PELRAVEX_LENDING_MODULE_GSTIN_COMPLETED = "completed";
    public static final String PELRAVEX_LENDING_MODULE_GSTIN_FAILED = "failed";

    public static final String PELRAVEX_LENDING_MODULE_GSTIN_NO_CONNECT = "NO_CONNECT";
    public static final String PELRAVEX_LENDING_MODULE_GSTIN_CONNECTING = "CONNECTING";
    public static final String PELRAVEX_LENDING_MODULE_GSTIN_CONNECTED = "CONNECTED";

    /**
     * Loan types are lower snake case, distinct from the upper-case module and state strings.
     */
    public static final String PELRAVEX_LENDING_TYPE_CREDIT_LINE = "credit_line";
    public static final String PELRAVEX_LENDING_TYPE_PERSONAL_LOAN = "personal_loan";
    public static final String PELRAVEX_LENDING_TYPE_BUSINESS_LOAN = "business_loan";
    public static final String PELRAVEX_LENDING_TYPE_OVERDRAFT = "overdraft";

    public static final String PELRAVEX_LENDING_BUREAU_TYPE_CIBIL = "CIBIL";
    public static final String PELRAVEX_LENDING_BUREAU_TYPE_EXPERIAN = "EXPERIAN";

    /**
     * The MW and CL codes share the suffix 200 for success and 500 for failure. Only MW defines an
     * error code, MW400, with no CL counterpart here.
     */
    public static final String PELRAVEX_RESULT_CODE_SUCCESS = "MW200";
    public static final String PELRAVEX_RESULT_CODE_FAILURE = "MW500";
    public static final String PELRAVEX_RESULT_CODE_ERROR = "MW400";

    public static final String PELRAVEX_RESULT_CODE_CREDIT_LINE_SUCCESS = "CL200";
    public static final String PELRAVEX_RESULT_CODE_CREDIT_LINE_FAILURE = "CL500";

    public static final String BUNDLE_STRING_EXTRA_ACTIVITY = "bundle-string-extra-activity";
    public static final String PELRAVEX_LENDING_BOOSTER_FROM_CREDITLINE = "BoosterCreditline";
    public static final String PELRAVEX_LENDING_BOOSTER_FROM_OVERDRAFT = "BoosterOverdraft";

    /**
     * If this string is used as a SharedPreferences file name, renaming it opens a new empty file
     * and leaves data under the old name behind.
     */
    public static final String LENDING_SHARED_PREFERENCE = "lending-shared-preference";

    /**
     * Returns the private array itself, not a copy, so any write into the result changes what
     * every later caller gets, and callers must treat it as read-only.
     */
    public static final String[] getALL_PERMISSIONS() {
        return ALL_PERMISSIONS;
    }

    /**
     * The same sharing holds here, because the stored array is returned directly.
     */
    public static final String[] getMANDATORY_PERMISSIONS() {
        return MANDATORY_PERMISSIONS;
    }

    /**
     * This is an int compile-time constant, so, as with the strings, callers keep their own
     * inlined copy of 2 until they are recompiled.
     */
    public static final int NUM_RETRY_COUNT = 2;


}
