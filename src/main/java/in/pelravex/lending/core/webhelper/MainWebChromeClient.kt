/*
 * Handles a page's request for a new window by opening it in a fresh WebView inside a full-screen
 * AlertDialog. Other events are logged only when DBG is true and then left to the default
 * behaviour. onCreateWindow hands the request to createPopupWindow. That method builds the pop-up
 * WebView, attaches it to the WebViewTransport in resultMsg and sends the message, so the page's
 * new window gets its target. The ProgressBar passed in is shown and hidden by page loads inside
 * the pop-up. The pop-up WebView is destroyed when the dialog is cancelled or its Close button is
 * pressed.
 */
package `in`.pelravex.lending.core.webhelper

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.annotation.Keep

@Keep
open class MainWebChromeClient constructor(private val progressBar: ProgressBar) :
    WebChromeClient() {

    companion object {
        private val TAG = MainWebChromeClient::class.java.simpleName
        private const val DBG = false
    }

    /**
     * User-agent string set on every pop-up WebView, so pages in the pop-up see this value instead
     * of the device's default agent.
     */
    private val uanormal =
        "Mozilla/5.0 (Linux; U; Android 2.3.3; en-gb; Nexus S Build/GRI20) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1"
    private var webviewPop: WebView? = null
    private var popupDialog: AlertDialog? = null

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        if (DBG) Log.d(TAG, "Close Window")
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        if (DBG) Log.d(TAG, "ConsoleMessage: $consoleMessage")
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * Returning true tells the WebView that a new window is being made. createPopupWindow must then
     * fill the WebViewTransport in resultMsg and send it.
     */
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        if (DBG) Log.d(TAG, "Result Message: $resultMsg")
        // With a null view or context, no pop-up is made and resultMsg is never sent, though true
        // is still returned.
        view?.context?.let { createPopupWindow(it, resultMsg) }
        return true
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        if (DBG) Log.d(TAG, "Js Result: $result")
        return super.onJsAlert(view, url, message, result)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (DBG) Log.d(TAG, "Progress: $newProgress")
    }

    private fun createWindow(activity: Context, resultMsg: Message?) {
        val newWebView = WebView(activity)
        val webSettings: WebSettings = newWebView.settings
        webSettings.javaScriptEnabled = true

        val dialog = Dialog(activity)
        dialog.setContentView(newWebView)
        dialog.show()
        newWebView.webChromeClient = object : WebChromeClient() {
            override fun onCloseWindow(window: WebView) {
                dialog.dismiss()
            }
        }
        val transport = resultMsg?.obj as WebView.WebViewTransport
        transport.webView = newWebView
        resultMsg.sendToTarget()
    }

    /**
     * Opens the pop-up page in a new WebView shown in a full-screen dialog. webviewPop and
     * popupDialog hold only the latest pop-up, so a new one replaces both references.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun createPopupWindow(activity: Context, resultMsg: Message?) {
        val newWebView = WebView(activity)
        // A plain WebChromeClient is used, and its onCreateWindow returns false, so a page inside
        // the pop-up cannot open a further window through this class.
        newWebView.webChromeClient = WebChromeClient()
        newWebView.settings.javaScriptEnabled = true
        newWebView.settings.savePassword = true
        newWebView.settings.saveFormData = true
        newWebView.settings.userAgentString = uanormal

        newWebView.isVerticalScrollBarEnabled = false
        newWebView.isHorizontalScrollBarEnabled = false
        // Stored before the dialog is built, because setView and the cookie and transport steps
        // below read this field.
        webviewPop = newWebView

        newWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?
            ) {
                if (DBG) Log.d(TAG, "Start Page Loading: $url")
                progressBar.visibility = VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (DBG) Log.d(TAG, "Completed Page Loading: $url")
                progressBar.visibility = GONE
            }

            // Only http and https URLs load inside the pop-up, which returns false for them. Any
            // other scheme is handed out as a browsable VIEW Intent, and returning true stops the
            // pop-up from loading it, whether or not an activity was started.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (DBG) Log.d(TAG, "Should Override: $url")
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            .addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing component and selector leaves only the action, the data and the
                        // BROWSABLE category to decide which activity receives the URL.
                        intent.component = null
                        intent.selector = null
                        view.context.startActivity(intent)
                    } catch (e: Exception) {
                    }
                    return true
                }
                return false
            }
        }
        popupDialog = AlertDialog.Builder(
            activity,
            android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
        )
            .create()
        popupDialog?.setView(webviewPop)
        // Cancelling with the back key or an outside touch destroys the pop-up WebView, and so
        // does the Close button, which also dismisses the dialog.
        popupDialog?.setOnCancelListener { newWebView.destroy() }
        popupDialog?.setButton(DialogInterface.BUTTON_NEGATIVE, "Close",
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    newWebView.destroy()
                    dialog?.dismiss()
                }
            })
        popupDialog?.show()
        // AlertDialog can set these flags when it holds no text field, which keeps the soft
        // keyboard from appearing for inputs in the pop-up page. Clearing them after show lets the
        // WebView take keyboard focus.
        popupDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookie acceptance is a per-WebView setting, so it is enabled for this pop-up
        // instance here.
        cookieManager.setAcceptThirdPartyCookies(webviewPop, true)
        val transport = resultMsg?.obj
        // If obj is not a WebViewTransport, nothing is attached, yet the message is still sent.
        if (transport is WebView.WebViewTransport) {
            transport.webView = webviewPop
        }
        // Must run after transport.webView is set, because sending the message is what lets the
        // opener finish creating the new window in webviewPop.
        resultMsg?.sendToTarget()
    }
}
