package com.elmemex.elmemex_pdfviewer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Scope of the viewer's background work (download, page rendering). Its coroutines start on the
 * main thread, so they may touch views; a failed page does not cancel the others. Added to a
 * lifecycle, it cancels its work when that lifecycle is destroyed.
 */
class PdfScope : CoroutineScope, DefaultLifecycleObserver {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onDestroy(owner: LifecycleOwner) {
        cancel()
    }
}
