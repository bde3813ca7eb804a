package `in`.pelravex.lending.enach.screens.physical

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The physical mandate screen's argument (pelravex_nach_nav_graph): whether to thank the customer
 * for a form already handed in.
 */
data class PelraVexPhysicalVerificationFragmentArgs(
    val thankYouTile: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelraVexPhysicalVerificationFragmentArgs {
            bundle.setClassLoader(PelraVexPhysicalVerificationFragmentArgs::class.java.classLoader)
            return PelraVexPhysicalVerificationFragmentArgs(bundle.getBoolean("thankYouTile", false))
        }
    }
}
