/*
 * Button handler for the error layout that ignores the layout it receives and always reports
 * FailureType.FATAL to onErrorButtonClicked.
 */
package com.velvinor.partner.promotion.delegate

import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.ErrorLayout

class UnavailableErrorButtonListener(
    private val onErrorButtonClicked: (FailureType) -> Unit
) : Function1<ErrorLayout, Unit> {
    override fun invoke(errorLayout: ErrorLayout) {
        onErrorButtonClicked.invoke(FailureType.FATAL)
    }
}
