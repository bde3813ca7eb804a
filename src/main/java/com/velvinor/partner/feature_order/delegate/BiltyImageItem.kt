/*
 * Carries one bilty image string for the bilty image list delegate.
 */
package com.velvinor.partner.feature_order.delegate

data class BiltyImageItem(val image: String)
