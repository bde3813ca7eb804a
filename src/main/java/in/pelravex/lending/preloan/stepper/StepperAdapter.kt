package `in`.pelravex.lending.preloan.stepper

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.stepstone.stepper.Step
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter
import `in`.pelravex.lending.preloan.screens.dynamic.PelraVexDynamicFormFragment

/**
 * The loan form's pages as the stepper's steps: one dynamic form a page, told its page under
 * "pelravex-dynamic-step".
 */
class StepperAdapter(
    fm: FragmentManager,
    context: Context,
    private val stepCount: Int
) : AbstractFragmentStepAdapter(fm, context) {

    override fun createStep(position: Int): Step = PelraVexDynamicFormFragment().apply {
        arguments = Bundle().apply { putInt("pelravex-dynamic-step", position) }
    }

    override fun getCount(): Int = stepCount
}
