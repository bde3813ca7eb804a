/*
 * Decides, by item type alone, whether an adapter item uses the step delegate.
 */
package com.velvinor.partner.pelravex.delegate

import com.velvinor.partner.pelravex.model.PelraVexItem
import com.velvinor.partner.pelravex.model.PelraVexStepItem

internal object StepItemMatcher : (PelraVexItem, List<PelraVexItem>, Int) -> Boolean {
    override fun invoke(item: PelraVexItem, items: List<PelraVexItem>, index: Int): Boolean {
        // The list and index are ignored, so an item's position never affects the match.
        return item is PelraVexStepItem
    }
}
