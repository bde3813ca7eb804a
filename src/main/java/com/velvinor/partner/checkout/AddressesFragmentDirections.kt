/*
 * Navigation argument holder for the order summary action; it packs the address id and request id
 * into a Bundle under the destination's argument keys.
 */
package com.velvinor.partner.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

class AddressesFragmentDirections private constructor() {
  data class ActionToOrderSummaryFragment(
    val selectedAddressId: Int = -1,
    val requestId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_toOrderSummaryFragment

    /**
     * Both ints are always put, so the destination receives -1 for any id the caller omits.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("selected_address_id", this.selectedAddressId)
      result.putInt("request_id", this.requestId)
      return result
    }
  }

  companion object {
    fun actionToOrderSummaryFragment(selectedAddressId: Int = -1, requestId: Int = -1): NavDirections =
      ActionToOrderSummaryFragment(selectedAddressId, requestId)
  }
}
