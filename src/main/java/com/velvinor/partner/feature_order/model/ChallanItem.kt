/*
 * Common type for challan list entries, letting one diff callback compare them.
 */
package com.velvinor.partner.feature_order.model

import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

interface ChallanItem : SimpleDiffCallback.DiffComparable<ChallanItem>
