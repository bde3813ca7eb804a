package com.velvinor.partner.domain

/** One page of [data] and where it stands among the pages. */
interface PageResult<out T> {
    val data: T
    val pageInfo: PageInfo

    /** Page numbers read from the response's link header; no previous or next page is null. */
    class PageInfo(
        val first: Int,
        val previous: Int?,
        val current: Int,
        val next: Int?,
        val last: Int
    ) {
        val nextPageNumber: Int?
            get() = next
    }
}
