/*
 * Turns angle-bracketed links in a TextView into clickable spans handled by a click callback or a
 * Custom Tab. getTransformation runs Linkify on the view's own text and then swaps each URLSpan
 * for a ChromeTabURLSpan over the same range. A click tries the callback if one is given,
 * otherwise CustomTabsHelper. When that returns false, the default URLSpan handling runs.
 */
package com.velvinor.partner.chrome_tabs

import android.graphics.Rect
import android.net.Uri
import android.text.Spannable
import android.text.TextPaint
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import java.util.regex.Pattern

class ChromeTabTransformationMethod(
    private val handleUrlClick: ((String) -> Boolean)?
) : TransformationMethod {
    inner class ChromeTabURLSpan(private val url: String) : URLSpan(url) {
        override fun onClick(widget: View) {
            // Fall back to the default link handling when the click was not handled
            if (handleUrlClick != null) {
                handleUrlClick.invoke(url)
            } else {
                CustomTabsHelper.openCustomTab(widget.context, Uri.parse(url))
            }.also {
                if (!it) {
                    super.onClick(widget)
                }
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    override fun getTransformation(charSequence: CharSequence?, view: View?): CharSequence? {
        var result = charSequence
        if (view is TextView) {
            // The pattern makes Linkify mark each run enclosed in angle brackets, and it edits the
            // view's text in place.
            Linkify.addLinks(view, Pattern.compile("<(.*?)>"), null)
            if (view.text != null && view.text is Spannable) {
                val text = view.text as Spannable
                result = text
                // getSpans also returns URLSpan subclasses, so ChromeTabURLSpans from an earlier
                // call are rewrapped too.
                val urlSpans = text.getSpans(0, view.length(), URLSpan::class.java)
                var i = urlSpans.size - 1
                while (i >= 0) {
                    val span = urlSpans[i]
                    val start = text.getSpanStart(span)
                    val end = text.getSpanEnd(span)
                    val link = span.url
                    text.removeSpan(span)
                    text.setSpan(ChromeTabURLSpan(link), start, end, 0x21)
                    i--
                }
            }
        }
        // Returns the view's Spannable when there is one, otherwise the input unchanged.
        return result
    }

    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) = Unit
}
