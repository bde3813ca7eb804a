/*
 * Holds the toolbar title and optional icon resource ids; the shorter constructors set any icon
 * they omit to null.
 */
package `in`.pelravex.lending.hybrid

import androidx.annotation.Keep

@Keep
class ToolbarConfig(
    val title: String,
    val profileIconRes: Int?,
    val faqIconRes: Int?,
    val homeIcon: Int?
) {
    constructor(title: String) : this(title, null, null, null)
    constructor(title: String, homeIcon: Int?) : this(title, null, null, homeIcon)
    constructor(title: String, profileIconRes: Int?, faqIconRes: Int?) : this(title, profileIconRes, faqIconRes, null)
}
