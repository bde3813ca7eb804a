package in.torvenor.sdk.kyc;

/**
 * ordinal() depends on this order: CROP is 0 and FIT is 1.
 */
public enum ScalingUtilities$ScalingLogic {
    CROP, FIT;
}
