/*
 * Logs a failed image store, restores the upload screen's idle state and shows an error toast.
 */
package com.velvinor.partner.shop

import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showToast
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class StoreImageExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val fragment: UploadPhotoFragment
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Called for failures that the coroutine carrying this element does not catch, such as an
     * error while storing.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
        fragment.hideLoading()
        fragment.showToast(R.string.error_store_image)
    }
}
