/*
 * Consumes long clicks by returning true, and writes a Timber debug line once the detail screen's
 * lifecycle reaches at least RESUMED.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.lifecycle.lifecycleScope
import timber.log.Timber

class PartnerDukanDetailLongClickListener(
        private val detail: PartnerDukanDetail
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        detail.lifecycleScope.launchWhenResumed {
            Timber.d("debug_whatsapp")
        }
        return true
    }
}
