/*
 * Reads page numbers from an HTTP "link" header and builds the page info. The header is split on
 * commas. From each element the URL between '<' and '>' is taken, and its "page" query parameter
 * is stored under the element's rel value: first, prev, self, next or last. first, self and last
 * are required, while prev and next may stay null. A missing header or page parameter throws
 * IllegalStateException, and a missing required relation throws IllegalArgumentException.
 */
package com.velvinor.partner.data.repositories.mapper

import android.net.Uri
import com.velvinor.partner.domain.PageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers

object PaginationHeaderMapper {
    @Throws(IllegalStateException::class)
    suspend fun map(headers: Headers): PageResult.PageInfo = withContext(Dispatchers.Default) {
        val headerLink = headers.get("link") ?: throw IllegalStateException("No 'link' in headers found.")
        val headerElements = headerLink.split(',')

        if (headerElements.isEmpty()) {
            throw IllegalArgumentException("Could not split header links into relation list.")
        }

        var firstPage: Int? = null
        var previousPage: Int? = null
        var currentPage: Int? = null
        var nextPage: Int? = null
        var lastPage: Int? = null
        val pageParam = "page"
        headerElements.forEach { element ->
            val headerElement = element.trim()
            // Example: the element </items?page=3>; rel="next" yields the URL /items?page=3 and
            // sets nextPage to 3. Without '<', the element is cut at the first '>' instead.
            val urlStartIndex = headerElement.indexOf('<')
            val url = if (urlStartIndex == -1) {
                headerElement
            } else {
                headerElement.substring(urlStartIndex + 1, headerElement.length)
            }.substringBefore('>')
            if (url.isNotEmpty()) {
                // Relations are matched with contains in the order first, prev, self, next, last,
                // and only the first match is used. A relation that appears again overwrites the
                // earlier value. A page value that is not a number makes toInt throw
                // NumberFormatException.
                if (headerElement.contains("rel=\"first\"")) {
                    firstPage = Uri.parse(url).getQueryParameter(pageParam)?.toInt()
                        ?: throw IllegalStateException("Can't find parameter '$pageParam' in '$url'.")
                } else if (headerElement.contains("rel=\"prev\"")) {
                    previousPage = Uri.parse(url).getQueryParameter(pageParam)?.toInt()
                        ?: throw IllegalStateException("Can't find parameter '$pageParam' in '$url'.")
                } else if (headerElement.contains("rel=\"self\"")) {
                    currentPage = Uri.parse(url).getQueryParameter(pageParam)?.toInt()
                        ?: throw IllegalStateException("Can't find parameter '$pageParam' in '$url'.")
                } else if (headerElement.contains("rel=\"next\"")) {
                    nextPage = Uri.parse(url).getQueryParameter(pageParam)?.toInt()
                        ?: throw IllegalStateException("Can't find parameter '$pageParam' in '$url'.")
                } else if (headerElement.contains("rel=\"last\"")) {
                    lastPage = Uri.parse(url).getQueryParameter(pageParam)?.toInt()
                        ?: throw IllegalStateException("Can't find parameter '$pageParam' in '$url'.")
                }
            }
        }

        // An element with an unknown rel, or with an empty URL, sets nothing.
        PageResult.PageInfo(
            first = firstPage ?: throw IllegalArgumentException("No first page found in header."),
            previous = previousPage,
            current = currentPage ?: throw IllegalArgumentException("No current page found in header."),
            next = nextPage,
            last = lastPage ?: throw IllegalArgumentException("No last page found in header.")
        )
    }
}
