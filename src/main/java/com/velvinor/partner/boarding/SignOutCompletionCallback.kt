/*
 * A completion handler that runs the given action on any outcome and ignores the throwable.
 */
package com.velvinor.partner.boarding

internal  class SignOutCompletionCallback(
    private val onSignOutDone: () -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(exception: Throwable?) = onSignOutDone.invoke()
}
