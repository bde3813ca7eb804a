/*
 * Selects entries whose runtime class is PrimaryNumberItem; the list and position play no part in
 * the choice.
 */
package com.velvinor.partner.profile.delegate

import com.velvinor.partner.profile.model.PrimaryNumberItem
import com.velvinor.partner.profile.model.UserNumberItem

object IsPrimaryNumberItem: (UserNumberItem, List<*>, Int) -> Boolean {
    override fun invoke(item: UserNumberItem, datas: List<*>, position: Int): Boolean {
        return item is PrimaryNumberItem
    }
}
