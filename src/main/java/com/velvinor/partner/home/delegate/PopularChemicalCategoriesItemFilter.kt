/*
 * Matches a home list item to the popular-chemical-categories delegate by its type alone; the list
 * and position are ignored.
 */
package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomePopularChemicalCategoriesItem

object PopularChemicalCategoriesItemFilter : (HomeItem, List<Any>, Int) -> Boolean {
    override fun invoke(item: HomeItem, items: List<Any>, position: Int): Boolean {
        return item is HomePopularChemicalCategoriesItem
    }
}
