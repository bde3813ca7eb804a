/*
 * Parcelable catalogue argument carrying search text, a home flag and a widget name.
 */
package com.velvinor.partner.catalogue

import kotlinx.parcelize.Parcelize

@Parcelize
data class TextSearchQuery(
    val searchText: String,
    val fromHome: Boolean,
    val widgetName: String
):CatalogueArgument()
