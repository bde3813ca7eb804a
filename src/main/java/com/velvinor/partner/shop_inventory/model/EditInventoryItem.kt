/*
 * Common row type of the edit-inventory list, so the diff callback can compare any two rows.
 */
package com.velvinor.partner.shop_inventory.model

import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

interface EditInventoryItem : SimpleDiffCallback.DiffComparable<EditInventoryItem>
