/*
 * Sealed root of the list items, each comparable for same item and same content.
 */
package com.velvinor.partner.pelravex.model

import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

sealed interface PelraVexItem : SimpleDiffCallback.DiffComparable<PelraVexItem>
