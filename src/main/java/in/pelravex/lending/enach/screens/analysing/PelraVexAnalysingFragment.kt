/*
 * Shows the current module's title and description from the AnalysingViewModel LiveData. When both
 * are empty it shows a fixed "under review" message instead, and a failure result only raises a
 * toast. The home button leaves for the dashboard.
 */
package `in`.pelravex.lending.enach.screens.analysing

import android.widget.Toast
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.enach.screens.analysing.viewmodel.AnalysingViewModel
import kotlinx.android.synthetic.main.pelravex_fragment_enach_analysing.btnHome
import kotlinx.android.synthetic.main.pelravex_fragment_enach_analysing.lblDescription
import kotlinx.android.synthetic.main.pelravex_fragment_enach_analysing.lblHeader

internal class PelraVexAnalysingFragment : PelraVexBaseFragment<AnalysingViewModel>() {
    override val layoutId: Int = R.layout.pelravex_fragment_enach_analysing
    override val viewModelClass: Class<AnalysingViewModel> = AnalysingViewModel::class.java

    override fun init() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and the
        // synthetic labels are never touched afterwards.
        getViewModel().getCurrentModuleInfo().observe(viewLifecycleOwner, Observer {
            when(it) {
                is DataResult.Success -> {
                    // Fallback text is used only when both fields are null or empty. If just one
                    // is set, both are copied as they are, so the other label may end up blank.
                    if(it.data.currentModule.title.isNullOrEmpty() && it.data.currentModule.description.isNullOrEmpty()) {
                        lblHeader.text = "Application under review"
                        lblDescription.text = "Your application is under review. Please check back in sometime to proceed with the journey."
                    }
                    else {
                        lblHeader.text = it.data.currentModule.title
                        lblDescription.text = it.data.currentModule.description
                    }
                }
                is DataResult.Failure -> {
                    // Null or empty messages show nothing, and result types other than Success and
                    // Failure are ignored.
                    it.error.message?.let {msg ->
                        if(msg.isNotEmpty()) Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                    }
                }
                else -> Unit
            }
        })
    }

    override fun setListeners() {
        btnHome.setOnClickListener {
            // If the fragment is detached, context is null and the click does nothing.
            context?.let {
                startSafeActivity(this, Actions.openDashboardIntent(it), "EMandate Analysis")
            }
        }
    }
}
