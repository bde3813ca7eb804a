package in.pelravex.bankconnect.utils;

/**
 * Enum class which represents the various steps
 * of the verification flow
 */
public enum VerificationStep {
    /**
     * Declaration order fixes each ordinal(), so reordering changes anything that relies on
     * ordinals.
     */
    CAPTCHA,
    SECURITY,
    OTP,
    BANK_ACCOUNT,
    PROGRESS,
    ERROR,
    COMPLETE,
}
