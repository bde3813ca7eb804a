/*
 * Restores the view model's saved layout-manager state when one exists; otherwise it scrolls the
 * categories list back to the first position.
 */
package com.velvinor.partner.catalogue

class CategoriesFragmentScrollRestoreRunnable(
    private val fragment: CategoriesFragment
) : Runnable {
    override fun run() {
        val listScrollState = fragment.viewModel.listScrollState
        if (listScrollState != null) {
            fragment.binding.rootView.layoutManager?.onRestoreInstanceState(listScrollState)
        } else {
            fragment.binding.rootView.scrollToPosition(0)
        }
    }
}
