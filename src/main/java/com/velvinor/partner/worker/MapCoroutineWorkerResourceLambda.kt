/*
 * A shared one-argument function that ignores its argument and does nothing.
 */
package com.velvinor.partner.worker

import kotlin.jvm.internal.Lambda

internal object MapCoroutineWorkerResourceLambda : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {}
}
