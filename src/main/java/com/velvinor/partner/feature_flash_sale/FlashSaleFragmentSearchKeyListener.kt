package com.velvinor.partner.feature_flash_sale

import android.view.KeyEvent
import android.view.View

internal class FlashSaleFragmentSearchKeyListener(private val fragment: FlashSaleFragment) :
    View.OnKeyListener {
    /**
     * Returning true consumes a delete key-down; any other key re-enables the watcher and passes
     * through.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // While deleting, the search text watcher is paused
        return (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN).also {
            fragment.isSearchTextWatcherEnabled = !it
        }
    }
}
