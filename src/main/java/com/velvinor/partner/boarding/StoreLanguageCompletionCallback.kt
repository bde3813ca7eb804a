/*
 * A completion handler that runs the store action on any outcome and ignores the throwable.
 */
package com.velvinor.partner.boarding

internal class StoreLanguageCompletionCallback(
    private val onStoreDone: () -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(exception: Throwable?) = onStoreDone.invoke()
}
