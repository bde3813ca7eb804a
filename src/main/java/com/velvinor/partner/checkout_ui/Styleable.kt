/*
 * Holds the attribute id array that StepView reads its styled attributes through.
 */
package com.velvinor.partner.checkout_ui

object Styleable {
    val StepView = intArrayOf(
        2130968995,
        2130969089,
        2130969090
    )
}
