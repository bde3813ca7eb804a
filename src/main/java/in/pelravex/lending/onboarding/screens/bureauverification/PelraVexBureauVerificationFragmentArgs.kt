/*
 * Reads the bureau questions screen's bureau type out of its arguments Bundle, under the "type"
 * key.
 */
package `in`.pelravex.lending.onboarding.screens.bureauverification

import android.os.Bundle
import androidx.navigation.NavArgs

/** The bureau questions screen's argument: the bureau ("cibil", "experian"). */
data class PelraVexBureauVerificationFragmentArgs(val type: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelraVexBureauVerificationFragmentArgs {
            bundle.setClassLoader(PelraVexBureauVerificationFragmentArgs::class.java.classLoader)
            // A missing or null "type" throws IllegalArgumentException instead of opening the
            // screen with no bureau.
            return PelraVexBureauVerificationFragmentArgs(requireNotNull(bundle.getString("type")) { "type is required" })
        }
    }
}
