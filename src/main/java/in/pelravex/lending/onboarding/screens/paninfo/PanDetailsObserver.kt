/*
 * Fills the PAN form from a device match response. It saves the returned name on the fragment,
 * sets the PAN text and whether it can be edited, and shows or hides the third gender option. It
 * also preselects a gender and splits the birth date into its three fields. Success and failure
 * both hide the progress bar, and a failure with a non-empty message is toasted.
 */
package `in`.pelravex.lending.onboarding.screens.paninfo

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.utils.getDateStringFromDate
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.onboarding.network.DeviceMatchResponse
import kotlinx.android.synthetic.main.finbox_fragment_pan_info.*

internal class PanDetailsObserver(private val fragment: Fragment, private val panFragment: PelraVexPanInfoFragment) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when (t) {
            is DataResult.Success<*> -> {
                val data = t.data as DeviceMatchResponse

                panFragment.fullName = data.name
                panFragment.progressBar.visibility = View.GONE

                // Focusable and enabled both follow the flag, so a non-editable PAN is still shown
                // but cannot be changed.
                panFragment.edtPan.isFocusable = data.isPanEditable
                panFragment.edtPan.isEnabled = data.isPanEditable
                panFragment.edtPan.setText(data.pan)

                panFragment.rtOther.visibility = if (data.isOtherGenderEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // A gender of -1 leaves the buttons untouched. Otherwise 0, 1 and 2 check female,
                // male or other, and any other value unchecks all three.
                if (data.gender != -1) {
                    panFragment.rtFemale.isChecked = data.gender == 0
                    panFragment.rtMale.isChecked = data.gender == 1
                    panFragment.rtOther.isChecked = data.gender == 2
                }

                // An empty dob leaves the day, month and year fields as they were. Otherwise they
                // get the parts picked by the dd, MM and yyyy patterns.
                if (data.dob.isNotEmpty()) {
                    panFragment.edtDate.setText(data.dob.getDateStringFromDate("dd"))
                    panFragment.edtMonth.setText(data.dob.getDateStringFromDate("MM"))
                    panFragment.edtYear.setText(data.dob.getDateStringFromDate("yyyy"))
                }
            }

            is DataResult.Failure<*> -> {
                t.error.message?.let {
                    if (it.isNotEmpty()) {
                        fragment.showToast(it)
                    }
                }

                panFragment.progressBar.visibility = View.GONE
            }
        }
    }
}
