package `in`.pelravex.lending.preloan.screens.addressconfirm

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest

/**
 * The address confirmation's arguments (pelravex_address_nav_graph): the address, and whether it
 * is new (mode 0, verified) or a change (mode 1, updated).
 */
data class AddressConfirmArgs(
    val request: KycAddressVerificationRequest,
    val mode: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressConfirmArgs {
            bundle.setClassLoader(AddressConfirmArgs::class.java.classLoader)
            val request = bundle.getParcelable<KycAddressVerificationRequest>("request")
                ?: throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
            return AddressConfirmArgs(request, bundle.getInt("mode", 0))
        }
    }
}
