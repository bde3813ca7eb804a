/*
 * Long-pressing the view opens a dialog asking how a test phone number is treated, with new-user
 * and old-user choices handled by separate dialog listeners.
 */
package com.velvinor.partner.boarding

import android.app.AlertDialog
import android.view.View

class PhoneNumberFragmentOnLongClickListener(
    private val fragment: PhoneNumberFragment
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle("How to treat test phone number?")
            .setNegativeButton("As new user", PhoneNumberDebugDialogClickListener(fragment))
            .setPositiveButton("As old user", PhoneNumberOldUserDialogListener(fragment))
            .show()
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }

}
