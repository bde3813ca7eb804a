/*
 * Routes a home list item to the apply-for-Dukan delegate by its type alone; the list and position
 * arguments are ignored.
 */
package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeApplyPartnerDukanItem
import com.velvinor.partner.home.model.HomeItem

object ApplyForDukanItemPredicate : (HomeItem, List<HomeItem>, Int) -> Boolean by(
    { item, _, _ ->
        item is HomeApplyPartnerDukanItem
    }
)
