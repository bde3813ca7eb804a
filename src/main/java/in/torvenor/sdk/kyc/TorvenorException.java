package in.torvenor.sdk.kyc;

/**
 * The class {@code TorvenorException} represents a object for Custom
 * exceptions occurs during SDK processing.
 * <br>
 * It needs a TorvenorKYC error code to identify the which Error code has to
 * generate during the process flow.
 */

public final class TorvenorException extends Exception {

    public TorvenorException(TorvenorKYCErrorCode code) {
        super(code.getMessage());
    }

    public TorvenorException(TorvenorKYCErrorCode code, String details) {
        super(code.getMessage() + ": " + details);
    }

    /**
     * Helper class to provide ErrorCode
     * for sdk class level errors
     */

    public enum TorvenorKYCErrorCode {

        INVALID_INPUT(1001, "Invalid Input"),
        INIT_NOT_CALLED(1002, "Init not called yet."),
        TORVENOR_INTERNAL_ERROR(1003, "Torvenor internal error"),
        UNAUTHORIZED_ACCESS(1004, "Unauthorized access."),
        /**
         * TorvenorSession compares activity result codes against 1008, so changing it changes which
         * results count as permission errors.
         */
        TORVENOR_PERMISSIONS_REQUIRED(1008, "Permissions required to proceed"),
        TORVENOR_TASK_INVALID_INPUT(1006, "Task list should not empty"),
        /**
         * The user left the KYC screen before finishing it (the same code and text as the ID
         * analysis screen's cancel).
         */
        TORVENOR_BACKPRESS_ERROR(-1000, "User cancelled before completion.");
        private int errorCode;
        private String message;

        TorvenorKYCErrorCode(int errorCode, String message) {
            this.message = message;
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getMessage() {
            return message;
        }

    }
}
