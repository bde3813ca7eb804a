/*
 * Reads the orders screen's navigation argument from a bundle, using -1 when the key is absent,
 * the same default the orders screen uses for no tab requested.
 */
package com.velvinor.partner.feature_order

import android.os.Bundle
import androidx.navigation.NavArgs

@SuppressWarnings("WeakerAccess")
internal data class OrdersFragmentArgs(
    val openChildFragmentId: Int = -1
) : NavArgs {

    companion object {

        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrdersFragmentArgs {
            bundle.setClassLoader(OrdersFragmentArgs::class.java.classLoader)
            var __openChildFragmentId : Int
            // Checking the key first avoids getInt's default of 0, which could be taken for a real
            // id.
            if (bundle.containsKey("open_child_fragment_id")) {
                __openChildFragmentId = bundle.getInt("open_child_fragment_id")
            } else {
                __openChildFragmentId = -1
            }
            return OrdersFragmentArgs(__openChildFragmentId)
        }
    }
}
