/*
 * Starts sign-out from the profile screen. It dims the content, disables the sign-out and account
 * buttons, and puts the banner into its loading state. Then it asks the navigation helper to sign
 * out with the activity and the main NavController.
 */
package com.velvinor.partner.profile

import android.view.View
import androidx.core.view.children
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.pelravex.model.LoadingPelravex

class SignOutClickListener(
    private val fragment: ProfileDetailsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.binding.content.alpha = 0.3f
        fragment.binding.signOutButton.isEnabled = false
        // children only yields direct children, so nested views inside them keep their enabled
        // state.
        fragment.binding.accountDetailsButtons.rootView.children.iterator().forEach {
            it.isEnabled = false
        }
        fragment.binding.pelravexView.bind(LoadingPelravex, false)
        fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
    }

}
