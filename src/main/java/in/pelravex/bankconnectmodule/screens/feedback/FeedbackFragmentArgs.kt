/*
 * Carries the result screen's outcome and message to and from a navigation Bundle under the keys
 * success and message.
 */
package `in`.pelravex.bankconnectmodule.screens.feedback

import android.os.Bundle
import androidx.navigation.NavArgs

/** The bank connect result screen's arguments (pelravex_bank_connect_nav_graph): the outcome and its message. */
data class FeedbackFragmentArgs(
    val success: Boolean,
    val message: String? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("success", success)
        putString("message", message)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackFragmentArgs {
            bundle.setClassLoader(FeedbackFragmentArgs::class.java.classLoader)
            // getBoolean would give false for a missing key without complaint, so the key's
            // presence is checked here and its absence throws IllegalArgumentException.
            require(bundle.containsKey("success")) { "Required argument \"success\" is missing" }
            return FeedbackFragmentArgs(bundle.getBoolean("success"), bundle.getString("message"))
        }
    }
}
