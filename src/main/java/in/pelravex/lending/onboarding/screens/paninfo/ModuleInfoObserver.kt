/*
 * Shows the current module's title and description on the PAN screen when the module info request
 * succeeds, and toasts the error message when it fails. Values of any other type are ignored.
 */
package `in`.pelravex.lending.onboarding.screens.paninfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.hybrid.utils.showToast
import kotlinx.android.synthetic.main.finbox_fragment_pan_info.*

internal class ModuleInfoObserver(private val fragment: Fragment,
                                  private val panFragment: PelraVexPanInfoFragment
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when (t) {
            is DataResult.Success<*> -> {
                // The cast throws ClassCastException if a success carries anything other than
                // CurrentModuleInfo.
                val data = t.data as CurrentModuleInfo

                panFragment.lblInfo.text = data.currentModule.title
                panFragment.lblDesc.text = data.currentModule.description
            }

            is DataResult.Failure<*> -> {
                // A null or empty message shows nothing.
                t.error.message?.let {
                    if (it.isNotEmpty()) {
                        fragment.showToast(it)
                    }
                }
            }
        }
    }
}
