/*
 * Common row type of the manage-inventory list, comparable by the diff callback.
 */
package com.velvinor.partner.shop_inventory.model

import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

interface ManageInventoryItem : SimpleDiffCallback.DiffComparable<ManageInventoryItem>
