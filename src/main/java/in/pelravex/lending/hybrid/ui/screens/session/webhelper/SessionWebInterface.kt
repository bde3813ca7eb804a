package `in`.pelravex.lending.hybrid.ui.screens.session.webhelper

/**
 * What the web journey asks of the screen that shows it, through SessionWebCallback.
 */
interface SessionWebInterface {

    /** The page needs the camera. */
    fun askCameraPermission()

    /** The journey ends with [exitCallBack] as the result code (MW200, MW400, MW500). */
    fun onExit(exitCallBack: String)

    /** The page needs the device location (e-sign). */
    fun onLocationPermission()

    /** The user's details were submitted; [payload] is their JSON. */
    fun onResult(payload: String)

    /** The page has a profile and a FAQ to show. */
    fun onShowProfileIcon()

    /** A credit-line transaction failed, with [failedCallBack] as the result code. */
    fun onTransactionFailed(failedCallBack: String)

    /** A credit-line transaction succeeded with the id [transactionId]. */
    fun onTransactionResult(transactionId: String)
}
