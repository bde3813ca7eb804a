/*
 * Builds intents for a given action string, each pinned to the caller's package so only this app's
 * components can resolve them; only openHybridIntent is visible outside the object.
 */
package `in`.pelravex.lending.hybrid.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.Keep

@Keep
internal object Actions {
    private fun internalIntent(
        context: Context,
        action: String
    ) = Intent(action).setPackage(context.packageName)

    /**
     * Clear-top finishes the activities above a matching one, and forward-result passes the
     * caller's result target on to it.
     */
    private fun internalIntentWithClearTop(
        context: Context,
        action: String,
        extras: Bundle = Bundle()
    ) = Intent(action)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        .setPackage(context.packageName)
        .putExtras(extras)


    /**
     * Same flags as the clear-top helper, but it carries one string extra under the key "state"
     * instead of a bundle.
     */
    private fun internalIntentWithClearTopState(
        context: Context,
        action: String,
        state: String
    ) = Intent(action)
        .putExtra("state", state)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        .setPackage(context.packageName)

    private fun internalIntentWithNewTask(
        context: Context,
        action: String
    ) = Intent(action).setPackage(context.packageName)

    fun openHybridIntent(context: Context) =
        internalIntentWithNewTask(context, "in.pelravex.lending.hybrid.open")
}
