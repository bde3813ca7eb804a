/*
 * The id of an order just placed, as placeNewOrder and placeOrderFromRequest emit it.
 */
package com.velvinor.partner.domain

interface OrderResult {
    val orderId: Int
}
