/*
 * Maps each product category to its display resources (a name string, an icon and a background
 * drawable). Lookups use index syntax, for example
 * DukaanProductCategoryPresentation[DukaanProductCategory.Seeds].
 */
package com.velvinor.partner.shop_inventory.ui

import com.ocd.salesbee.R
import com.velvinor.partner.domain.dukaan.DukaanProductCategory

internal object DukaanProductCategoryPresentation {
    /**
     * The when is an expression with no else branch, so it must cover every category, and adding a
     * category stops compilation until a branch is added here. Each call builds a new presenter,
     * but as a data class it compares equal to any other presenter with the same resource ids.
     */
    operator fun get(category: DukaanProductCategory): DukaanProductCategoryPresenter {
        return when (category) {
            DukaanProductCategory.Fertilizers -> {
                DukaanProductCategoryPresenter(
                    nameRes = R.string.dukaan_category_fertilizers,
                    iconRes = R.drawable.ic_dukaan_category_fertilizers,
                    backgroundRes = R.drawable.dukaan_cat_fertilizer_background
                )
            }

            DukaanProductCategory.Herbicides -> {
                DukaanProductCategoryPresenter(
                    nameRes = R.string.dukaan_category_herbicides,
                    iconRes = R.drawable.ic_dukaan_category_herbicides,
                    backgroundRes = R.drawable.dukaan_cat_herbicides_background
                )
            }

            DukaanProductCategory.Pesticides -> {
                DukaanProductCategoryPresenter(
                    nameRes = R.string.dukaan_category_pesticides,
                    iconRes = R.drawable.ic_dukaan_category_pesticides,
                    backgroundRes = R.drawable.dukaan_cat_pesticides_background
                )
            }

            DukaanProductCategory.Seeds -> {
                DukaanProductCategoryPresenter(
                    nameRes = R.string.dukaan_category_seeds,
                    iconRes = R.drawable.ic_dukaan_category_seeds,
                    backgroundRes = R.drawable.dukaan_cat_seeds_background
                )
            }

            // This branch's resources use the pgr name rather than the full category name.
            DukaanProductCategory.PlantGrowthRegulator -> {
                DukaanProductCategoryPresenter(
                    nameRes = R.string.dukaan_category_pgr,
                    iconRes = R.drawable.ic_dukaan_category_pgr,
                    backgroundRes = R.drawable.dukaan_cat_pgr_background
                )
            }

            DukaanProductCategory.Equipment -> {
                DukaanProductCategoryPresenter(
                    nameRes = R.string.dukaan_category_equipment,
                    iconRes = R.drawable.ic_dukaan_category_equipment,
                    backgroundRes = R.drawable.dukaan_cat_equipment_background
                )
            }
        }
    }
}
