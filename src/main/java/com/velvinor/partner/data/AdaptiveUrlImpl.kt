/*
 * Turns a URL that may be null into a Uri. When the URL contains a "__w-" size list, that marker
 * is replaced with "w" plus the first listed size that reaches the requested width or height. A
 * null URL gives a null Uri, and a URL without the marker is parsed unchanged.
 */
package com.velvinor.partner.data

import android.net.Uri
import com.velvinor.partner.domain.AdaptiveUrl
import java.util.regex.Pattern

data class AdaptiveUrlImpl(val url: String?) : AdaptiveUrl {

    override fun getUri(width: Int, height: Int): Uri? = url?.let {
        // For "img__w-100-200-400__.jpg" at 150×300, the sizes are 100, 200 and 400; 200 is the
        // first that is at least 150, so the result is "imgw200.jpg".
        var uri = ADAPTIVE_PATTERN
            .matcher(url)
            .takeIf { matcher -> matcher.find() }
            ?.let { matcher ->
                matcher
                    .group(1)
                    ?.split("-".toRegex())
                    ?.toTypedArray()
                    ?.containMin(width, height)
                    ?.takeIf { size -> size > 0 }
                    ?.let { size -> matcher.replaceFirst("w$size") }
            } ?: url
        Uri.parse(uri)
    }

    companion object {
        @Deprecated("for backward compatibility")
        private val ADAPTIVE_PATTERN = Pattern.compile("__w-((?:-?\\d+)+)__")

        // First size reaching the width or the height, otherwise the last one
        private fun Array<String>.containMin(width: Int, height: Int): Int {
            // An empty array returns 0, which the takeIf above rejects, so the original URL is
            // kept.
            var texture = 0
            this.forEach {
                texture = it.toInt()
                // Reaching either the width or the height is enough.
                if (texture >= width || texture >= height) {
                    return texture
                }
            }

            return texture
        }
    }
}
