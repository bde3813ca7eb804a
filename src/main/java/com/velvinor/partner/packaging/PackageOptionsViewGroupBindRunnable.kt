/*
 * Applies the stored receiver lambda to the captured PackageOptionView each time run() is called.
 */
package com.velvinor.partner.packaging

class PackageOptionsViewGroupBindRunnable(
    private val bind: PackageOptionView.() -> Unit,
    private val thisApply: PackageOptionView
) : Runnable {
    override fun run() {
        bind.invoke(thisApply)
    }
}
