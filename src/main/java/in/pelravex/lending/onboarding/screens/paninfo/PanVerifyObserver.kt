/*
 * Handles the result of a PAN verification request. On success it asks for the full name as
 * printed on the PAN card when the result reports a name mismatch. Otherwise it navigates on,
 * using the result's type. On failure it toasts a non-empty message and logs a failure event with
 * the reason. Both paths hide the progress bar.
 */
package `in`.pelravex.lending.onboarding.screens.paninfo

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.onboarding.network.PanVerifyResult
import kotlinx.android.synthetic.main.finbox_fragment_pan_info.*
import org.json.JSONObject

internal class PanVerifyObserver(private val fragment: Fragment,
                                 private val panFragment: PelraVexPanInfoFragment
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when (t) {
            is DataResult.Success<*> -> {
                val data = t.data as PanVerifyResult

                panFragment.progressBar.visibility = View.GONE

                if (data.isNameMismatch) {
                    trackEvent("Pan Info success", panFragment.requireContext())
                    // Setting this flag makes every later Next click require the full name field
                    // and send its text in place of the stored name.
                    panFragment.fullNameRequired = true
                    panFragment.showToast("PAN name is not matching with the name provided. Please enter full name as per PAN card")
                    panFragment.edtFullName.text?.clear()
                    panFragment.lblFullName.visibility = View.VISIBLE
                    panFragment.edtFullName.visibility = View.VISIBLE
                } else {
                    panFragment.navigateTo(PanTypeNavigation(data.type))
                }
            }

            is DataResult.Failure<*> -> {
                t.error.message?.let {
                    if (it.isNotEmpty()) {
                        fragment.showToast(it)
                    }
                }

                val error = t.error
                val context = panFragment.requireContext()
                val properties = JSONObject()
                // JSONObject.put with a null value adds no key, so a failure without a message is
                // logged with no reason.
                properties.put("reason", error.message)
                trackEvent("Pan Info fail", context, properties)

                panFragment.progressBar.visibility = View.GONE
            }
        }
    }
}
