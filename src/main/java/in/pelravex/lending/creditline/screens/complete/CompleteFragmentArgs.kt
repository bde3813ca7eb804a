/*
 * Moves the end screen's success flag to and from a Bundle under the key "success".
 */
package `in`.pelravex.lending.creditline.screens.complete

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The end screen's argument: whether the payment went through.
 */
data class CompleteFragmentArgs(
    val success: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("success", this.success)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompleteFragmentArgs {
            bundle.setClassLoader(CompleteFragmentArgs::class.java.classLoader)
            val success: Boolean
            // Bundle.getBoolean returns false for an absent key, so containsKey is what tells a
            // missing argument apart from a real false. A missing one throws.
            if (bundle.containsKey("success")) {
                success = bundle.getBoolean("success")
            } else {
                throw IllegalArgumentException("Required argument \"success\" is missing and does not have an android:defaultValue")
            }
            return CompleteFragmentArgs(success)
        }
    }
}
