package `in`.pelravex.lending.hybrid.webhelper

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.annotation.Keep

/**
 * Shows [progress] while a page is loading and hides it once the page reports 100 %.
 */
@Keep
open class MainWebChromeClient(private val progress: View) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }
}
