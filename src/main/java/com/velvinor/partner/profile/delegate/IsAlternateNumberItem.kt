/*
 * Matches a list entry to the alternate-number row by its runtime class alone; the list and index
 * are ignored.
 */
package com.velvinor.partner.profile.delegate

import com.velvinor.partner.profile.model.AlternateNumberItem
import com.velvinor.partner.profile.model.UserNumberItem

object IsAlternateNumberItem: (UserNumberItem, List<*>, Int) -> Boolean {
    override fun invoke(item: UserNumberItem, datas: List<*>, index: Int): Boolean {
        return item is AlternateNumberItem
    }
}
