/*
 * Passes the action chosen in the error dialog to the callback, but only for results sent under
 * the error request key; all other keys are ignored.
 */
package com.velvinor.partner.error

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener

class ErrorDialogResultListener(
    private val onAction: (action: ErrorDialog.Action)  -> Unit,
    private val fragmentManager: FragmentManager
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if ("REQUEST_ACTION_ON_ERROR" == requestKey) {
            val action = result.getSerializable("KEY_ACTION") as ErrorDialog.Action
            onAction.invoke(action)
            // Cleared after the callback runs, so each registration handles one result and must be
            // set again for the next.
            fragmentManager.clearFragmentResultListener("REQUEST_ACTION_ON_ERROR")
        }
    }
}
