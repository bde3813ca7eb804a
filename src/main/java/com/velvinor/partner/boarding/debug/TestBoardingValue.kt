/*
 * Supplies a fixed sample GstinAddress and a flag for whether this build's flavor is the internal
 * one. The sample is built on first access and then reused.
 */
package com.velvinor.partner.boarding.debug

import com.velvinor.partner.BuildConfig
import com.velvinor.partner.domain.GstinAddress

object TestBoardingValue {

    val INTERNAL_TEST_GSTIN_ADDRESS: GstinAddress by lazy {
        object : GstinAddress {
            override val latitude: Float = 0.0f
            override val longitude: Float = 0.0f
            override val address: String = "Example Tower, Block 7, Sample Road"
            override val name: String = "Sample Farm Supplies Co"
            override val district: String = "Sampleton"
            override val state: String = "Example State"
            override val subDistrict: String = "Sampleton"
            override val businessLegalName: String = "Sample Farm Supplies Co"
            override val pinCode: String = "123456"
        }
    }

    /**
     * Compares exactly against BuildConfig.FLAVOR, so any other flavor name gives false.
     */
    internal val isInternalFlavor get() = "internal" == BuildConfig.FLAVOR
}
