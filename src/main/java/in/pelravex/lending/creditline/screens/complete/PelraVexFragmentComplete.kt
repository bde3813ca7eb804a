/*
 * Shows a Lottie animation chosen by the success nav argument, then closes the host activity with
 * a journey result once the animation ends. On success the result is built and the activity
 * finishes straight away. On failure the screen waits for the view model's payment result: a
 * Success reply finishes with a CL500 result, while a Failure only toasts its message and leaves
 * the screen open. The animation is set and the listener attached before playback starts, so the
 * end callback is sure to fire.
 */
package `in`.pelravex.lending.creditline.screens.complete

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.models.PelraVexJourneyResult
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.creditline.screens.complete.viewmodel.CompleteViewModel

internal class PelraVexFragmentComplete : Fragment() {

    private val navArgs: CompleteFragmentArgs by navArgs()
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so it
     * survives configuration changes along with the fragment.
     */
    private val viewModel: CompleteViewModel by lazy {
        ViewModelProvider(this)[CompleteViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.pelravex_credit_line_fragment_completed,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // True selects check_done and false selects error_lottie; the same view is looked up again
        // for each of the three calls.
        requireView().findViewById<LottieAnimationView>(R.id.ivProgress)
            .setAnimation(if (navArgs.success) R.raw.check_done else R.raw.error_lottie)
        requireView().findViewById<LottieAnimationView>(R.id.ivProgress).addAnimatorListener(
            AnimationEndListener()
        )
        requireView().findViewById<LottieAnimationView>(R.id.ivProgress).playAnimation()
    }


    /**
     * Inner class so the callbacks can reach navArgs, viewModel and the enclosing fragment's
     * activity; only the end event does any work.
     */
    private inner class AnimationEndListener : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator?) {}
        override fun onAnimationCancel(animator: Animator?) {}
        override fun onAnimationRepeat(animator: Animator?) {}

        override fun onAnimationEnd(animator: Animator?) {
            if (navArgs.success) {
                // The activity closes only after the animation ends. The caller gets result code
                // 100 with a PelraVexJourneyResult under "pelravex_result".
                requireActivity().setResult(100, Intent().putExtra(
                    "pelravex_result",
                    PelraVexJourneyResult("CL200","Credit","Payment success")
                ))
                requireActivity().finish()
            } else {
                // The observer is registered only after the error animation ends and is bound to
                // the view lifecycle, so no updates arrive once the view is destroyed.
                viewModel.paymentResult().observe(viewLifecycleOwner) {
                    when (it) {
                        is DataResult.Success -> {
                            requireActivity().setResult(100, Intent().putExtra(
                                "pelravex_result",
                                PelraVexJourneyResult("CL500","Credit","Payment failure")
                            ))
                            requireActivity().finish()
                        }
                        is DataResult.Failure -> {
                            // A null or empty message gives no toast and does not finish, so the
                            // user stays here with no feedback.
                            if (!it.error.message.isNullOrEmpty()) {
                                it.toast(childFragment = this@PelraVexFragmentComplete)
                            }
                        }

                        else -> Unit
                    }

                }
            }

        }
    }

}
