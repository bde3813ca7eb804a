/*
 * Base type making every details entry diff-comparable against any other entry.
 */
package com.velvinor.partner.promotion.model

import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

interface PromotionDetailsItem : SimpleDiffCallback.DiffComparable<PromotionDetailsItem>
