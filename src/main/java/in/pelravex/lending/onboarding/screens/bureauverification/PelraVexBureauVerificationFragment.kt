/*
 * Runs the bureau verification screen: the navigation type picks the logo, questions from the view
 * model go to ResultObserver, which builds their views in llLayout, and on submit DynamicValidator
 * checks those views and reports to ValidationCallback, which sends the answers.
 */
package `in`.pelravex.lending.onboarding.screens.bureauverification

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.onboarding.screens.bureauverification.viewmodel.BureauVerificationViewModel
import `in`.pelravex.lending.onboarding.screens.bureauverification.validator.DynamicValidator
import java.util.Locale

class PelraVexBureauVerificationFragment : PelraVexBaseFragment<BureauVerificationViewModel>() {
    override val layoutId: Int
        get() = R.layout.pelravex_fragment_bureau_verification
    override val viewModelClass: Class<BureauVerificationViewModel>
        get() = BureauVerificationViewModel::class.java

    val navArgs: PelraVexBureauVerificationFragmentArgs by navArgs()

    override fun init() {
        "Bureau verification start".trackEvent(requireContext())

        // Lowercasing with Locale.ROOT makes "CIBIL" and "cibil" match alike on any device locale;
        // any other type leaves the layout's logo as it is.
        when(navArgs.type.lowercase(Locale.ROOT)){
            "cibil" -> requireView().findViewById<ImageView>(R.id.ivLogo).setImageResource(R.drawable.ic_cibil_logo)
            "experian" -> requireView().findViewById<ImageView>(R.id.ivLogo).setImageResource(R.drawable.experian_icon)
        }

        viewModel
            .fetchQuestions()
            .observe(
                viewLifecycleOwner,
                ResultObserver(this,this)
            )
    }

    override fun setListeners() {
        requireView().findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {
            val dySubView = requireView().findViewById<LinearLayout>(R.id.llLayout)
            // A new validator is made on each tap, and its callback must be set before toValidate,
            // or the default check ignores the result.
            val dynamicValidator = DynamicValidator(dySubView)
            dynamicValidator.onValidationCheck = ValidationCallback(this)
            dynamicValidator.toValidate()
        }
    }

}
