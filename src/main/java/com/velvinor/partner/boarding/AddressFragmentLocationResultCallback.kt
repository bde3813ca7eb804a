/*
 * Receives the result of an activity launched for AddressFragment: an OK result runs the location
 * button's click handler again, and any other result hides both the location and content progress
 * indicators.
 */
package com.velvinor.partner.boarding

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class AddressFragmentLocationResultCallback(private val fragment: AddressFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.binding.locationButton.performClick()
        } else {
            fragment.hideLocationProgress()
            fragment.hideContentProgress()
        }
    }
}
