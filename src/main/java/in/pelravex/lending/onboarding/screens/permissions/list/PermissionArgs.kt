package `in`.pelravex.lending.onboarding.screens.permissions.list

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.pelravex.lending.core.models.DeviceMatchFeature

/**
 * The permission screen's arguments: the module to open once the permissions are given, the
 * partner whose privacy policy is linked (none: the generic text) and the matched device's details.
 */
data class PermissionArgs(val moduleName: String, val partnerName: String?, val userInfo: DeviceMatchFeature) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("moduleName", moduleName)
        putString("partnerName", partnerName)
        putParcelable("userInfo", userInfo)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PermissionArgs {
            bundle.setClassLoader(PermissionArgs::class.java.classLoader)
            return PermissionArgs(
                requireNotNull(bundle.getString("moduleName")) { "moduleName is required" },
                bundle.getString("partnerName"),
                requireNotNull(bundle.getParcelable<DeviceMatchFeature>("userInfo")) { "userInfo is required" }
            )
        }
    }
}
