package `in`.pelravex.lending.enach.screens.nach

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The e-mandate page's argument (pelravex_nach_nav_graph): the AutoPay mode chosen, null for the
 * default.
 */
data class NachFragmentArgs(
    val generatedUrl: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NachFragmentArgs {
            bundle.setClassLoader(NachFragmentArgs::class.java.classLoader)
            return NachFragmentArgs(if (bundle.containsKey("generatedUrl")) bundle.getString("generatedUrl") else null)
        }
    }
}
