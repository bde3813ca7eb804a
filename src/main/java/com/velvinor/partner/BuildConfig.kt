package com.velvinor.partner

/**
 * The build's constants, as the Android build would generate them: the code picks its hosts by
 * flavour and build type, and this build is the production one.
 */
object BuildConfig {
    const val FLAVOR = "production"
    const val BUILD_TYPE = "production"
}
