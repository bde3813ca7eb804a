package in.torvenor.sdk.kyc;

/** Which backend a session talks to; the caller picks the base URL to match. */
public enum TorvenorEnvironment {
    SANDBOX, PRODUCTION
}
