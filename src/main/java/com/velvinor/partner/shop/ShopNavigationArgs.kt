/*
 * Reads the optional open_child_fragment_id bundle entry into a NavArgs value.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopNavigationArgs(val openChildFragmentId: Int = -1) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopNavigationArgs {
            bundle.setClassLoader(ShopNavigationArgs::class.java.classLoader)
            // containsKey is checked first because getInt alone would return 0 for a missing key,
            // not -1.
            val openChildFragmentId: Int = if (bundle.containsKey("open_child_fragment_id")) {
                bundle.getInt("open_child_fragment_id")
            } else {
                -1
            }
            return ShopNavigationArgs(openChildFragmentId)
        }
    }
}
