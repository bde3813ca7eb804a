package `in`.pelravex.lending.creditline.webhelper

/**
 * The screen that shows a credit-line payment page; CashFreeWebAppInterface reports the page's
 * payment result to it.
 */
interface CashFreeCallbacks
