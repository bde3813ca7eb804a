/*
 * Clicks go up one destination through the details fragment's navigation controller.
 */
package com.velvinor.partner.pelravex

import android.view.View
import androidx.navigation.fragment.NavHostFragment

class NavigateUpClickListener(private val fragment: PelraVexDetailsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
