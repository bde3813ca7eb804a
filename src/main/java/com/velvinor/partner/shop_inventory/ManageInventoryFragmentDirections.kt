/*
 * Builds the navigation action to the edit-inventory screen, carrying an optional variant id in
 * its arguments.
 */
package com.velvinor.partner.shop_inventory

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

object ManageInventoryFragmentDirections {
  fun actionToEditInventoryFragment(focusVariantId: String? = null): NavDirections =
      ActionToEditInventoryFragment(focusVariantId)

  data class ActionToEditInventoryFragment(
    val focusVariantId: String? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_toEditInventoryFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // A null id is still stored under the key, so the destination sees the key with a null
        // value.
        result.putString("focus_variant_id", this.focusVariantId)
        return result
      }
  }
}
