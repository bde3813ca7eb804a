package `in`.pelravex.lending.hybrid.api

/**
 * Where the lending backend is. While it is unset, NetworkModule takes the host of the environment
 * that the app picks (getBASE_URL); a test or the start points it at this machine, by setting it or
 * through the system property pelravex.lending.baseUrl.
 */
object LendingServerSettings {
    /** Base URL of HybridApiService, ending in '/'. */
    @JvmStatic
    var baseUrl: String? = System.getProperty("pelravex.lending.baseUrl")
}
