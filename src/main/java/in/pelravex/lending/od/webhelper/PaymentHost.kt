package `in`.pelravex.lending.od.webhelper

/**
 * The screen that shows an overdraft payment page; CashFreeWebAppInterface reports the page's
 * payment result to it.
 */
interface PaymentHost
