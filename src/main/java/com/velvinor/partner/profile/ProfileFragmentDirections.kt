/*
 * Builds the navigation action from the profile screen to address editing, and carries the address
 * id in the arguments Bundle.
 */
package com.velvinor.partner.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

class ProfileFragmentDirections private constructor() {
  data class ActionProfileToEditAddress(
    public val addressId: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_profileToEditAddress

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The key "address_id" must match the name the destination reads its argument by.
        result.putInt("address_id", this.addressId)
        return result
    }
  }

  companion object {
    fun actionProfileToEditAddress(addressId: Int): NavDirections = ActionProfileToEditAddress(addressId)
  }
}
