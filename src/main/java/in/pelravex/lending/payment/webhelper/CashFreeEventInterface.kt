package `in`.pelravex.lending.payment.webhelper

/**
 * What the payment page's bridge (CashFreeWebAppInterface) tells the screen: the payment's end
 * status ("SUCCESS", "FAILED", ...).
 */
interface CashFreeEventInterface {
    fun exitWebView(status: String)
}
