package `in`.pelravex.lending.hybrid.webhelper

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.Keep

/**
 * Shows [progress] while a page loads; when it has loaded, hides it and calls [onLoaded]. Links
 * load inside the WebView.
 */
@Keep
class MainWebViewClient(
    private val progress: View,
    private val onLoaded: () -> Unit
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progress.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progress.visibility = View.GONE
        onLoaded()
    }
}
