/*
 * Common type for every catalogue row, making rows comparable through SimpleDiffCallback's item
 * and content checks.
 */
package com.velvinor.partner.catalogue.model

import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

interface CatalogueItem : SimpleDiffCallback.DiffComparable<CatalogueItem>
