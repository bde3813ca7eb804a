/*
 * Each data class is one navigation action. getActionId names the action in the graph, and
 * getArguments packs the fields into a fresh Bundle under fixed keys. The receiving screen reads
 * those keys by the same names, so renaming a key here without changing the graph's argument
 * breaks that screen.
 */
package `in`.pelravex.lending.preloan.screens.addresslist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest

/**
 * The address list's actions (pelravex_address_nav_graph), as Safe-Args writes them: a new
 * address of a type, or a change of one given before.
 */
class AddressListFragmentDirections private constructor() {
    data class NewAddressDirections(
        val addressType: Int,
        val hasBusinessAddress: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_pelraVexAddressListFragment_to_newAddress

        /**
         * Builds a new Bundle on every call, so the returned bundle can be changed without
         * touching this object.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("addressType", this.addressType)
            result.putBoolean("hasBusinessAddress", this.hasBusinessAddress)
            return result
        }
    }

    data class EditAddressDirections(
        val request: KycAddressVerificationRequest,
        val addressType: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_pelraVexAddressListFragment_to_editAddress

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The request travels as a Parcelable, so the destination gets it back with
            // getParcelable under "request".
            result.putParcelable("request", this.request)
            result.putInt("addressType", this.addressType)
            return result
        }
    }
}
