/*
 * Turns the result of the question fetch into screen content: a failure shows its message as a
 * toast, and a success stores the questions on the view model and adds one view per question to
 * llLayout, in list order. The stored list is the one later sent on submit.
 */
package `in`.pelravex.lending.onboarding.screens.bureauverification

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.onboarding.network.BureauQuestionsResponse
import `in`.pelravex.lending.onboarding.screens.bureauverification.viewcomponents.InputFieldViewComponent
import `in`.pelravex.lending.onboarding.screens.bureauverification.viewcomponents.SpinnerViewComponent

class ResultObserver(private val fragment: Fragment, private val ownerFragment: PelraVexBureauVerificationFragment) :
    Observer<DataResult<BureauQuestionsResponse>> {
    override fun onChanged(value: DataResult<BureauQuestionsResponse>) {
        when (value) {
            is DataResult.Failure -> {
                // A null or empty message shows no toast.
                value.error.message?.let {
                    if (it.isNotEmpty()) {
                        fragment.showToast(it)
                    }
                }
            }
            is DataResult.Success -> {
                ownerFragment.viewModel.questions = value.data.questions
                ownerFragment.viewModel.questions.forEach {
                    val ctx = ownerFragment.requireContext()
                    val view = ownerFragment.requireView().findViewById<LinearLayout>(R.id.llLayout)
                    // Type "radio" becomes a spinner and "input" a text field; any other type
                    // still gets an empty plain View, so nothing shows for it.
                    val customView = when (it.type) {
                        "radio" -> SpinnerViewComponent(ctx, it)
                        "input" -> InputFieldViewComponent(ctx, it)
                        else -> View(ctx)
                    }
                    view.addView(customView)
                }
            }
            else -> Unit
        }
    }

}
