/*
 * Routes an entry to the banner delegate only when it is a PaymentPelraVexBannerItem; list
 * contents and position play no part.
 */
package com.velvinor.partner.payment.delegate

import com.velvinor.partner.payment.model.PaymentPelraVexBannerItem
import com.velvinor.partner.payment.model.PaymentItem

object PelraVexBannerItemPredicate :
    (PaymentItem, List<PaymentItem>, Int) -> Boolean {
    override fun invoke(item: PaymentItem, items: List<PaymentItem>, position: Int): Boolean {
        return item is PaymentPelraVexBannerItem
    }
}
