package `in`.torvenor.sdk.kyc.APIs

/** The error body the KYC API sends with a failed request. */
class TorvenorErrorHandler {
    companion object {
        data class ApiErrorData(val message: String)
    }
}
