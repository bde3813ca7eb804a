package com.velvinor.partner.order_feedback

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import kotlinx.coroutines.CoroutineScope

/** After a sent feedback: tracks it and returns to the orders screen after a moment. */
class SendFeedbackSuccessBlock(private val fragment: SendFeedbackFragment) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.trackAndNavigateAfterDelay()
    }
}

/** Error action for a fatal failure: back to the orders screen. */
class SendFeedbackFatalErrorAction(private val fragment: SendFeedbackFragment) : (ErrorLayout) -> Unit {
    override fun invoke(layout: ErrorLayout) {
        fragment.navigation.navigateToOrdersScreen(fragment.findMainNavController())
    }
}

/** Error action for a connection failure: dismisses the error and sends again. */
class SendFeedbackRetryAction(private val fragment: SendFeedbackFragment) : (ErrorLayout) -> Unit {
    override fun invoke(layout: ErrorLayout) {
        layout.dismiss()
        fragment.viewModel.sendFeedback()
    }
}

/** Error action for a refused session: signs out. */
class SendFeedbackSignInAction(private val fragment: SendFeedbackFragment) : (ErrorLayout) -> Unit {
    override fun invoke(layout: ErrorLayout) {
        fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
    }
}
