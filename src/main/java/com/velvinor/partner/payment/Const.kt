package com.velvinor.partner.payment

/** Values the payment screens share. */
object Const {
    /** The payment id of a record that needs no online payment; such a record confirms the order. */
    const val PAYMENT_ID_NOT_REQUIRED = "PAYMENT_ID_NOT_REQUIRED"
}
