package `in`.pelravex.lending.kyc.screens.analysing

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The KYC wait's argument (pelravex_kyc_nav_graph): true right after a submit (the screen follows
 * the module's state), false when the KYC was handed in before (a wait picture and a home button).
 */
data class PelraVexAnalysingDocumentFragmentArgs(
    val showHomeButton: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelraVexAnalysingDocumentFragmentArgs {
            bundle.setClassLoader(PelraVexAnalysingDocumentFragmentArgs::class.java.classLoader)
            return PelraVexAnalysingDocumentFragmentArgs(bundle.getBoolean("showHomeButton", false))
        }
    }
}
