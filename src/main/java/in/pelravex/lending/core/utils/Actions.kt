/*
 * Builds the Intents that open each lending screen by a custom action string. Each one is scoped
 * with setPackage to the calling app's package, so only components of that app can resolve it.
 * Public methods delegate to one of three private builders. One sets only the package. One adds
 * FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_FORWARD_RESULT plus an optional extras Bundle. One
 * adds the same flags plus a "state" String extra. Methods that take a module pass that string
 * through as the "state" extra for the target screen to read. The methods only build Intents, and
 * the caller must start them.
 */
package `in`.pelravex.lending.core.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.Keep

@Keep
object Actions {

    private fun internalIntent(context: Context, action: String): Intent {
        return Intent(action)
            .setPackage(context.packageName)
    }

    /**
     * CLEAR_TOP brings an existing instance of the target activity in the task to the front and
     * finishes the activities above it. FORWARD_RESULT passes the launched activity's result back
     * to the activity that started the caller. The default empty Bundle makes putExtras add
     * nothing.
     */
    private fun internalIntentWithClearTop(
        context: Context,
        action: String, bundle: Bundle = Bundle()
    ): Intent {
        return Intent(action)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            .setPackage(context.packageName)
            .putExtras(bundle)
    }

    /**
     * The target reads the module under the key "state". There is no Bundle parameter here, so no
     * other extras are set.
     */
    private fun internalIntentWithClearTopState(
        context: Context,
        action: String, state: String
    ): Intent {
        return Intent(action)
            .putExtra("state", state)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            .setPackage(context.packageName)
    }

    /**
     * Sets only the package, with no flags and no extras, so the Intent matches what
     * internalIntent builds.
     */
    private fun internalIntentWithNewTask(context: Context, action: String): Intent {
        return Intent(action)
            .setPackage(context.packageName)
    }

    fun openAddressIntent(context: Context): Intent {
        return internalIntentWithClearTop(context, "in.pelravex.lending.address.open")
    }

    fun openBankConnectIntent(context: Context): Intent {
        return internalIntentWithNewTask(context, "in.pelravex.bankconnectmodule.open")
    }

    /**
     * Uses the same action as the one-argument overload but goes through the clear-top builder and
     * carries module as "state", so the two overloads differ in flags as well as extras.
     */
    fun openBankConnectIntent(context: Context, module: String): Intent {
        return internalIntentWithClearTopState(
            context,
            "in.pelravex.bankconnectmodule.open",
            module
        )
    }

    fun openBankPennyIntent(context: Context): Intent {
        return internalIntentWithClearTop(context, "in.pelravex.bankpennydrop.open")
    }

    fun openCreditLineIntent(context: Context): Intent {
        return internalIntentWithClearTop(context, "in.pelravex.lending.creditline.open")
    }

    fun openDashboardIntent(context: Context): Intent {
        return internalIntentWithClearTop(context, "in.pelravex.lending.dashboard.open")
    }

    /**
     * Example: openDashboardIntent(ctx, "kyc") yields action "in.pelravex.lending.dashboard.open",
     * extra state="kyc", flags CLEAR_TOP and FORWARD_RESULT, and package ctx.packageName.
     */
    fun openDashboardIntent(context: Context, module: String): Intent {
        return internalIntentWithClearTopState(
            context,
            "in.pelravex.lending.dashboard.open", module
        )
    }

    fun openENachIntent(context: Context): Intent {
        return internalIntentWithClearTop(context, "in.pelravex.lending.enach.open")
    }

    fun openENachIntent(context: Context, module: String): Intent {
        return internalIntentWithClearTopState(context, "in.pelravex.lending.enach.open", module)
    }

    fun openEsignIntent(context: Context): Intent {
        return internalIntentWithClearTop(context, "in.pelravex.lending.esign.open")
    }

    fun openEsignIntent(context: Context, module: String): Intent {
        return internalIntentWithClearTopState(context, "in.pelravex.lending.esign.open", module)
    }

    fun openGstIntent(context: Context): Intent {
        return internalIntentWithClearTop(context, "in.pelravex.lending.gst.open")
    }

    fun openKycIntent(context: Context): Intent {
        return internalIntentWithClearTop(context, "in.pelravex.lending.kyc.open")
    }

    fun openLoanIntent(context: Context): Intent {
        return internalIntentWithClearTop(context, "in.pelravex.lending.loan.open")
    }

    fun openOdIntent(context: Context): Intent {
        return internalIntentWithClearTop(context, "in.pelravex.lending.od.open")
    }

    /**
     * Like the one-argument bank connect method, this uses the builder that adds no flags, unlike
     * openOnBoardingIntentWithModule below, which adds the clear-top flags and "state".
     */
    fun openOnBoardingIntent(context: Context): Intent {
        return internalIntentWithNewTask(context, "in.pelravex.lending.onboarding.open")
    }

    fun openOnBoardingIntentWithModule(context: Context, module: String): Intent {
        return internalIntentWithClearTopState(
            context,
            "in.pelravex.lending.onboarding.open",
            module
        )
    }

    fun openPaymentIntent(context: Context): Intent {
        return internalIntentWithClearTop(context, "in.pelravex.lending.payment.open")
    }

    fun openPerfiosIntent(context: Context): Intent {
        return internalIntentWithClearTop(context, "in.pelravex.lending.perfios.open")
    }

    fun openPerfiosIntentWithModule(context: Context, module: String): Intent {
        return internalIntentWithClearTopState(context, "in.pelravex.lending.perfios.open", module)
    }

    fun openPreLoanIntent(context: Context): Intent {
        return internalIntentWithClearTop(context, "in.pelravex.lending.preloan.open")
    }

    fun openProfileIntent(context: Context, module: String): Intent {
        return internalIntentWithClearTopState(context, "in.pelravex.lending.profile.open", module)
    }

    fun openVideoKycIntent(context: Context): Intent {
        return internalIntentWithClearTop(context, "in.pelravex.lending.videokyc.open")
    }

}
