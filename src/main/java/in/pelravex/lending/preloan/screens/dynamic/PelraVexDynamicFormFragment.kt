/*
 * Builds one step of a multi-step loan form from a screen format held by PreLoanViewModel, and
 * acts as a blocking step of the StepperLayout. init reads the step index, and FormLoadObserver
 * then fills llLayout with a page header, a header per section and one view per field. Next and
 * Complete each run DynamicValidator over llLayout. A passing check asks the view model to
 * validate the step, and on Complete a true result also starts submitStep. A successful submit
 * looks up the current module and navigates to it, while failures show toasts. Picked contacts and
 * permission results are passed on to whatever contactCallback and permissionCallback hold.
 */
package `in`.pelravex.lending.preloan.screens.dynamic

import android.content.Intent
import android.provider.ContactsContract
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.stepstone.stepper.BlockingStep
import com.stepstone.stepper.StepperLayout
import com.stepstone.stepper.VerificationError
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.preloan.PelraVexPreLoanActivity
import `in`.pelravex.lending.preloan.PreLoanViewModel
import `in`.pelravex.lending.preloan.payload.HeaderField
import `in`.pelravex.lending.onboarding.screens.bureauverification.validator.DynamicValidator
import `in`.pelravex.lending.preloan.screens.viewcomponents.PageHeaderComponent
import `in`.pelravex.lending.preloan.screens.viewcomponents.SectionHeaderComponent
import kotlinx.android.synthetic.main.pelravex_fragment_dynamic_form.*
import org.json.JSONObject

class PelraVexDynamicFormFragment : PelraVexBaseFragment<PreLoanViewModel>(), BlockingStep {

    private var stepIndex = 0

    /**
     * Receives one (name, number) pair for each row read from a picked contact in
     * onActivityResult; the default does nothing until something assigns it.
     */
    var contactCallback: (Pair<String, String>) -> Unit = {}
    /**
     * Receives the request code of every permission result; the default ignores it.
     */
    var permissionCallback: (Int) -> Unit = {}

    override val layoutId: Int = R.layout.pelravex_fragment_dynamic_form

    override val viewModelClass: Class<PreLoanViewModel> = PreLoanViewModel::class.java

    override fun init() {
        val context = requireContext()
        "Loan form start".trackEvent(context)

        // The step number comes from the "pelravex-dynamic-step" argument. It defaults to 0 when the
        // argument is missing.
        stepIndex = arguments?.getInt("pelravex-dynamic-step") ?: 0
        // Needed so onOptionsItemSelected is called for the home (up) button.
        setHasOptionsMenu(true)

        // The form is fetched only when the view model holds no screen format for this step yet;
        // a held one is built at once.
        if (viewModel.screenFormat(stepIndex) == null) {
            viewModel.loadForm().observe(viewLifecycleOwner, FormLoadObserver(this))
        } else {
            // Passing true directly takes the same build path as a finished load, so the views are
            // built at once from the held format.
            FormLoadObserver(this).onChanged(true)
        }
    }

    override fun setListeners() {

    }

    override fun onSelected() {

    }

    /**
     * Always passes here; the real check runs asynchronously in onNextClicked and
     * onCompleteClicked, which as a BlockingStep move the stepper only when their callbacks are
     * invoked.
     */
    override fun verifyStep(): VerificationError? {
        return null
    }

    override fun onError(error: VerificationError) {

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {

                // The cast throws if the hosting activity is not a PelraVexPreLoanActivity.
                val activity = (activity as PelraVexPreLoanActivity)

                // On the first step the up button falls back to the activity's back handling; on a
                // later step, e.g. stepIndex 2, the StepperLayout is asked to go back to step 1.
                if (stepIndex == 0)
                    activity.onBackPressed()
                else
                    activity.findViewById<StepperLayout>(R.id.stepperLayout).onBackClicked()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    }

    override fun onNextClicked(callback: StepperLayout.OnNextClickedCallback?) {
        // A new validator is built over the current llLayout on each click, and its result arrives
        // through onValidationCheck, so the stepper moves only if NextValidationCallback later
        // reaches goToNextStep.
        val dynamicValidator = DynamicValidator(llLayout)
        dynamicValidator.onValidationCheck = NextValidationCallback(this, callback)
        dynamicValidator.toValidate()
    }

    override fun onBackClicked(callback: StepperLayout.OnBackClickedCallback) {
        callback.goToPrevStep()
    }

    override fun onCompleteClicked(callback: StepperLayout.OnCompleteClickedCallback?) {
        val dynamicValidator = DynamicValidator(llLayout)
        dynamicValidator.onValidationCheck = CompleteValidationCallback(this, callback)
        dynamicValidator.toValidate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null Intent or a null data Uri skips the contact lookup entirely.
        data?.let {
            it.data?.also { uri ->
                val contentResolver = context?.contentResolver
                val cursor = contentResolver?.query(uri, null, null, null, null)
                cursor?.let { cur ->
                    cur.moveToFirst()
                    // Each cursor row yields one contactCallback call, with the display name first
                    // and the number second.
                    do {
                        val noIndex =
                            cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        val nameIndex =
                            cur.getColumnIndex(ContactsContract.CommonDataKinds.Contactables.DISPLAY_NAME)
                        val no = cur.getString(noIndex)
                        val name = cur.getString(nameIndex)
                        contactCallback.invoke(Pair(name, no))
                    } while (cur.moveToNext())
                }
                // Closed only after every row has been delivered.
                cursor?.close()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every result, granted or denied, is forwarded by request code only; the permissions and
        // grant arrays are not passed on.
        permissionCallback.invoke(requestCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Adds views in a fixed order (page header, then each section's header followed by its
     * fields), so the child order of llLayout follows the screen format.
     */
    private class FormLoadObserver(private val fragment: PelraVexDynamicFormFragment) :
        Observer<Boolean> {
        override fun onChanged(result: Boolean) {
            if (result) {
                // A null screen format for this step adds nothing, even when the load reported
                // true.
                viewModelOf(fragment).screenFormat(fragment.stepIndex)?.also {
                    val headerField = HeaderField(it.title, it.subTitle)
                    val pageHeaderComponent =
                        PageHeaderComponent(fragment.requireContext(), headerField)
                    fragment.llLayout.addView(pageHeaderComponent)
                    for (section in it.sections) {

                        val sectionHeaderField =
                            HeaderField(section.section, section.sectionDesc)
                        val sectionHeaderComponent =
                            SectionHeaderComponent(fragment.requireContext(), sectionHeaderField)
                        fragment.llLayout.addView(sectionHeaderComponent)

                        for (field in section.fields) {
                            val viewComponent =
                                ViewComponentFactory(fragment.requireContext(), field)
                            fragment.llLayout.addView(viewComponent.viewComponent)
                        }
                    }
                }

            } else {
                // A false load result adds no views and only shows a toast.
                fragment.showToast("Something went wrong")

            }
        }
    }

    /**
     * Links the validator's Boolean result to the view model's validateStep call, and keeps the
     * stepper callback so the observer can advance.
     */
    private class NextValidationCallback(
        val fragment: PelraVexDynamicFormFragment,
        val callback: StepperLayout.OnNextClickedCallback?
    ) : (Boolean) -> Unit {
        override fun invoke(isValidated: Boolean) {
            if (isValidated) {
                // Each passing click registers another observer on the returned LiveData, tied to
                // the view lifecycle.
                viewModelOf(fragment).validateStep(fragment.stepIndex)
                    .observe(fragment.viewLifecycleOwner, NextValidationObserver(this))
            } else {
                fragment.showToast("Please fix the validations")
            }
        }
    }

    private class NextValidationObserver(private val owner: NextValidationCallback) :
        Observer<Boolean> {
        /**
         * Only a true value moves the stepper forward.
         */
        override fun onChanged(value: Boolean) {
            // A false result leaves the user on the step without any message.
            if (value) owner.callback?.goToNextStep()
        }
    }

    /**
     * Works like NextValidationCallback, except that a passing step validation leads to a submit
     * instead of the next step.
     */
    private class CompleteValidationCallback(
        val fragment: PelraVexDynamicFormFragment,
        val callback: StepperLayout.OnCompleteClickedCallback?
    ) : (Boolean) -> Unit {
        override fun invoke(isValidated: Boolean) {
            if (isValidated) {
                viewModelOf(fragment).validateStep(fragment.stepIndex)
                    .observe(fragment.viewLifecycleOwner, CompleteValidationObserver(this))
            } else {
                fragment.showToast("Please fix the validations")
            }
        }
    }

    private class CompleteValidationObserver(private val owner: CompleteValidationCallback) :
        Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            if (!value) return
            val fragment = owner.fragment
            // The submit is started, and complete() is called once its result is a success.
            // SubmitResultObserver still handles the outcome.
            val submitObserver = SubmitResultObserver(fragment)
            viewModelOf(fragment).submitStep(fragment.stepIndex)
                .observe(fragment.viewLifecycleOwner, Observer<DataResult<*>> { result ->
                    submitObserver.onChanged(result)
                    if (result is DataResult.Success) owner.callback?.complete()
                })
        }
    }

    private class SubmitResultObserver(private val fragment: PelraVexDynamicFormFragment) :
        Observer<DataResult<*>> {
        override fun onChanged(result: DataResult<*>) {
            when (result) {
                is DataResult.Progress -> Unit
                is DataResult.Success -> {
                    "Loan form success".trackEvent(fragment.requireContext())
                    // After a successful submit the next module is fetched, and
                    // ModuleNavigationObserver decides where to navigate.
                    viewModelOf(fragment).currentModule()
                        .observe(fragment.viewLifecycleOwner, ModuleNavigationObserver(fragment))
                }
                is DataResult.Failure -> {
                    val context = fragment.requireContext()
                    val props = JSONObject().apply {
                        put("reason", result.error.message)
                    }
                    "Loan form fail".trackEvent(context, props)
                    // The toast is skipped when the error has no message, though the failure event
                    // is still tracked.
                    result.error.message?.also { fragment.showToast(it) }
                }
            }
        }

    }

    private class ModuleNavigationObserver(private val fragment: PelraVexDynamicFormFragment) :
        Observer<DataResult<*>> {
        override fun onChanged(result: DataResult<*>) {
            when (result) {
                is DataResult.Success -> {
                    // A moduleName that matches no ModuleNames constant leads to no navigation.
                    val module = ModuleNames.values().find {
                        // The cast assumes that a Success here carries CurrentModuleInfo, and each
                        // constant's name is compared with moduleName exactly, case included.
                        it.name == (result.data as CurrentModuleInfo).currentModule.moduleName
                    } ?: return
                    fragment.handleModuleNavigation(module)
                }

                is DataResult.Failure -> {
                    result.error.message?.also { fragment.showToast(it) }
                }

                else -> Unit
            }
        }
    }

    companion object {
        private fun viewModelOf(fragment: PelraVexDynamicFormFragment) = fragment.viewModel
    }

}
