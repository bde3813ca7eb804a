package `in`.torvenor.sdk.kyc.callback

import org.json.JSONObject

/**
 * Callback listener for KYC operations.
 */
interface TorvenorResponseListener {

    /**
     * Invoked when KYC operation is successful.
     *
     * @param responseData A list containing success response objects.
     */
    fun onTorvenorResponseSuccess(responseData: List<Any>)

    /**
     * Invoked when an analytics or tracking event occurs in the KYC process.
     *
     * @param data A [JSONObject] containing event information.
     */
    fun onTorvenorEventTracker(data: JSONObject)
}
