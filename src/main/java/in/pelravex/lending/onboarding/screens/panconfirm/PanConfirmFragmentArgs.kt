package `in`.pelravex.lending.onboarding.screens.panconfirm

import android.os.Bundle
import androidx.navigation.NavArgs

/** The PAN confirmation sheet's arguments: the PAN number and the text shown for it. */
data class PanConfirmFragmentArgs(val panNumber: String, val panCopy: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PanConfirmFragmentArgs {
            bundle.setClassLoader(PanConfirmFragmentArgs::class.java.classLoader)
            val panNumber = requireNotNull(bundle.getString("panNumber")) { "panNumber is required" }
            return PanConfirmFragmentArgs(panNumber, bundle.getString("panCopy") ?: panNumber)
        }
    }
}
