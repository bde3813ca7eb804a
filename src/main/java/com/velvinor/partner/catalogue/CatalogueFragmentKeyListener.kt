/*
 * Disables the search text watcher during a delete key-down and re-enables it on any other key
 * event.
 */
package com.velvinor.partner.catalogue

import android.view.KeyEvent
import android.view.View

class CatalogueFragmentKeyListener(
    private val fragment: CatalogueFragment
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        val backPressed = (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN)
        fragment.isSearchTextWatcherEnabled = !backPressed
        // Returning true consumes the delete key-down.
        return backPressed
    }
}
