/*
 * Parcelable catalogue argument holding a category's id, path names, optional image, name and two
 * origin flags.
 */
package com.velvinor.partner.catalogue

import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    val id: Int,
    val pathNames: List<String>,
    val image: String?,
    val name: String,
    val fromHome: Boolean,
    val fromLoyaltyWidget: Boolean,
): CatalogueArgument()
