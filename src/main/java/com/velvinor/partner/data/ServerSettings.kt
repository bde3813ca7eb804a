package com.velvinor.partner.data

/**
 * Where the partner backend and its resource (image) host are. While a value is unset, each caller
 * keeps the production URL that it names; a test or the start points them at this machine, by
 * setting them or through the system properties partner.apiBaseUrl and partner.resBaseUrl.
 */
object ServerSettings {
    /** Base URL of PartnerAPIService, ending in '/'. */
    @JvmStatic
    var apiBaseUrl: String? = System.getProperty("partner.apiBaseUrl")

    /** Prefix of the image and resource paths, without a trailing '/'. */
    @JvmStatic
    var resourceBaseUrl: String? = System.getProperty("partner.resBaseUrl")
}
