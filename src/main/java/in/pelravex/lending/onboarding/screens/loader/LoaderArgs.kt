package `in`.pelravex.lending.onboarding.screens.loader

import android.os.Bundle
import androidx.navigation.NavArgs

/** The bureau loader sheet's argument: which bureau ("CIBIL" or another) the customer logs in to. */
data class LoaderArgs(val loginType: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("loginType", loginType) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoaderArgs {
            bundle.setClassLoader(LoaderArgs::class.java.classLoader)
            return LoaderArgs(requireNotNull(bundle.getString("loginType")) { "loginType is required" })
        }
    }
}
