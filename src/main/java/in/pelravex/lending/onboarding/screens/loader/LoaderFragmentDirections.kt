package `in`.pelravex.lending.onboarding.screens.loader

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/** The bureau loader sheet's action, as Safe-Args writes it: to the bureau's login page. */
class LoaderFragmentDirections private constructor() {
    private data class ActionOpenBureauWebView(val loginType: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_open_bureau_web_view

        override fun getArguments(): Bundle = Bundle().apply { putString("loginType", loginType) }
    }

    companion object {
        fun actionOpenBureauWebView(loginType: String): NavDirections = ActionOpenBureauWebView(loginType)
    }
}
