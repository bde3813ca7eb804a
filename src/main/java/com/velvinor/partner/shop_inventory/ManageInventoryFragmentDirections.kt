package com.velvinor.partner.shop_inventory

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

object ManageInventoryFragmentDirections {
  /**
   * With the null default, no variant id is passed to the edit screen.
   */
  fun actionToEditInventoryFragment(focusVariantId: String? = null): NavDirections =
      ActionToEditInventoryFragment(focusVariantId)

  data class ActionToEditInventoryFragment(
    val focusVariantId: String? = null,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_toEditInventoryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null id is still stored under this key, with a null value.
        result.putString("focus_variant_id", this.focusVariantId)
        return result
      }
  }
}
