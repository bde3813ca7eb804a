package com.velvinor.partner.feature_flash_sale

import android.view.KeyEvent
import android.view.View

internal class FlashSaleFragmentSearchKeyListener(private val fragment: FlashSaleFragment) :
    View.OnKeyListener {
    /**
     * Every key, delete included, passes through with the watcher enabled, so a deletion filters
     * the list like any other edit.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        fragment.isSearchTextWatcherEnabled = true
        return false
    }
}
