/*
 * Holds one shared Gson that maps snake_case JSON keys such as error_code to camelCase fields such
 * as errorCode.
 */
package `in`.torvenor.sdk.kyc.APIs

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class TorvenorGsonUtil {

    val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    companion object {
        var instance = TorvenorGsonUtil()
    }
}
