/*
 * Reacts to the pre-loan view model's readiness flag: on true it gives the activity's stepper
 * layout a StepperAdapter sized by the view model's step count, and on false it shows a generic
 * error toast.
 */
package `in`.pelravex.lending.preloan

import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.stepstone.stepper.StepperLayout
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.preloan.stepper.StepperAdapter

class StepperObserver(private val activity: PelraVexPreLoanActivity) : Observer<Boolean> {
    override fun onChanged(isReady: Boolean) {
        if (isReady) {
            val stepper: StepperLayout = activity.findViewById(R.id.stepperLayout)
            stepper.adapter = StepperAdapter(
                    activity.supportFragmentManager,
                    activity,
                    activity.viewModel.stepCount()
            )
        } else {
            showToast(activity, "Something went wrong")
        }
    }
}
