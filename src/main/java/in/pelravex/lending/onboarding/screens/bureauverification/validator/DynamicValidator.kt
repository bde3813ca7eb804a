/*
 * Checks every view tagged "validator" inside the given container and reports one overall pass or
 * fail to onValidationCheck, which does nothing until the caller sets it.
 */
package `in`.pelravex.lending.onboarding.screens.bureauverification.validator

import android.widget.LinearLayout
import android.view.View
import androidx.annotation.Keep
import `in`.pelravex.lending.onboarding.screens.bureauverification.viewcomponents.BaseDynamicComponent

@Keep
class DynamicValidator(private val container: LinearLayout) {

    var onValidationCheck: (Boolean) -> Unit = DefaultValidationCheck.DEFAULT

    private fun getViewsWithValidation(): List<View> {
        return DynamicViewTagHelper.getViewsByTag(container, "validator")
    }

    private fun isAllViewValid(list: List<View>): Boolean {
        var status = true
        for (tempView in list) {
            if (tempView is BaseDynamicComponent) {
                 // Validation runs before the && so every component is checked even after one
                 // fails; results true, false, true give false with all three run. An empty list
                 // gives true.
                 val componentValid = tempView.performValidation()
                status = status && componentValid

            }
        }
        return status
    }

    private fun validate(): Boolean {
        return isAllViewValid(getViewsWithValidation())
    }

    fun toValidate() {
        onValidationCheck.invoke(validate())
    }
}
