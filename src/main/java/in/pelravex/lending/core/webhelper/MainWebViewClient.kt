/*
 * Ties a ProgressBar to page loads in a WebView: the bar is shown whenever a load starts and
 * hidden when a load finishes. Logging runs only when DBG is true.
 */
package `in`.pelravex.lending.core.webhelper

import android.graphics.Bitmap
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.annotation.Keep

@Keep
class MainWebViewClient constructor(private val progressBar: ProgressBar) : WebViewClient() {

    companion object {
        private val TAG = MainWebViewClient::class.java.simpleName
        private const val DBG = false
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStarted(view, url, favicon)
        if (DBG) Log.d(TAG, "Start Page Loading: $url")
        progressBar.visibility = VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (DBG) Log.d(TAG, "Completed Page Loading: $url")
        progressBar.visibility = GONE
    }

    /**
     * Returning false for every request lets the WebView load each URL itself, including non-http
     * schemes, with no handoff to other apps.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        if (DBG && request != null) {
            if (DBG) Log.d(TAG, "Method: ${request.method}")
        }
        if (DBG) Log.d(TAG, "Override Url Loading: ${request?.url}")
        return false
    }
}
