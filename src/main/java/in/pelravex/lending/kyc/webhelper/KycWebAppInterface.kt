package `in`.pelravex.lending.kyc.webhelper

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import `in`.pelravex.lending.kyc.screens.ekyc.EkycSuccessCoroutine
import `in`.pelravex.lending.kyc.screens.ekyc.PelraVexEkycFragment
import kotlinx.coroutines.launch

/**
 * The e-KYC page reaches this as window.KycAndroid. Page JavaScript calls it on a WebView
 * background thread, so the screen's work is moved to the main thread.
 */
@Keep
internal class KycWebAppInterface(private val fragment: PelraVexEkycFragment) {

    /**
     * The page's end: on success the address proof counts as uploaded and the address is
     * confirmed next; otherwise the page is left.
     */
    @Keep
    @JavascriptInterface
    fun successEvent(success: Boolean) {
        fragment.lifecycleScope.launch {
            if (success) {
                EkycSuccessCoroutine(fragment)()
            } else {
                fragment.findNavController().popBackStack()
            }
        }
    }
}
