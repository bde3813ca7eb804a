/*
 * Acts on the validator's result: true submits the view model's questions and hands the reply to
 * ValidationResultObserver; false shows a toast asking for fixes.
 */
package `in`.pelravex.lending.onboarding.screens.bureauverification

import `in`.pelravex.lending.hybrid.utils.showToast

class ValidationCallback(val fragment: PelraVexBureauVerificationFragment) : Function1<Boolean,Unit> {
    override fun invoke(it: Boolean) {
        if(it){
            fragment.viewModel.submitAnswers(fragment.viewModel.questions).observe(fragment.viewLifecycleOwner,ValidationResultObserver(fragment,this))
        }else{
            fragment.showToast("Please fix the validations")
        }
    }
}
