/*
 * Reads this screen's navigation arguments from a Bundle. The only argument is the id of a child
 * page to open, which defaults to -1 when absent.
 */
package com.velvinor.partner.profile

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileNavigationArgs(
    val openChildFragmentId: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): ProfileNavigationArgs {
            bundle.setClassLoader(ProfileNavigationArgs::class.java.classLoader)
            // The key check keeps the default of -1, because getInt alone would return 0 for a
            // missing key.
            val openChildFragmentId =
                if (bundle.containsKey("open_child_fragment_id"))
                    bundle.getInt("open_child_fragment_id") else -1

            return ProfileNavigationArgs(openChildFragmentId)
        }
    }
}
