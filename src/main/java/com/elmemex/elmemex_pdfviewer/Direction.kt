package com.elmemex.elmemex_pdfviewer

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Scroll direction of the pages, as the viewer's `orientation` attribute gives it; [ori] is the
 * LinearLayoutManager orientation.
 */
enum class Direction(val ori: Int) {
    HORIZONTAL(LinearLayoutManager.HORIZONTAL),
    VERTICAL(LinearLayoutManager.VERTICAL)
}
