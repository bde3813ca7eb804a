/*
 * Error action that pops the finance fragment off its back stack and ignores the error layout.
 */
package com.velvinor.partner.profile

import androidx.navigation.fragment.findNavController
import com.velvinor.partner.error.ErrorLayout

class ShowErrorPopBackAction(
    private val fragment: ProfileFinanceFragment
) : (ErrorLayout) -> Unit {

    override fun invoke(errorLayout: ErrorLayout) {
        fragment.findNavController().popBackStack()
    }
}
