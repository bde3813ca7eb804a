package com.velvinor.partner.domain.dukaan

/** The web shop's product categories; key is the backend's name, orderId the place in lists. */
enum class DukaanProductCategory(val key: String, val orderId: Int) {
    Seeds("seeds", 1),
    Fertilizers("fertilizers", 2),
    Pesticides("pesticides", 3),
    Herbicides("herbicides", 4),
    PlantGrowthRegulator("plant_growth_regulator", 5),
    Equipment("equipment", 6);

    companion object {
        val map: Map<String, DukaanProductCategory> = values().associateBy { it.key }

        fun fromKey(key: String): DukaanProductCategory =
            map[key] ?: throw IllegalArgumentException("Unknown category '$key'.")
    }
}
