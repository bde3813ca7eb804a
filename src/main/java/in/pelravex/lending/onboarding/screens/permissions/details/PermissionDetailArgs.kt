/*
 * Carries the permission page's single title string through a Bundle under the key "title", in
 * both directions.
 */
package `in`.pelravex.lending.onboarding.screens.permissions.details

import android.os.Bundle
import androidx.navigation.NavArgs

/** The permission page's argument: the title of the permission it explains. */
data class PermissionDetailArgs(val title: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("title", title) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PermissionDetailArgs {
            // Sets the class loader before reading, as Safe-Args does.
            bundle.setClassLoader(PermissionDetailArgs::class.java.classLoader)
            // A bundle without a title string throws IllegalArgumentException with the message
            // given here.
            return PermissionDetailArgs(requireNotNull(bundle.getString("title")) { "title is required" })
        }
    }
}
