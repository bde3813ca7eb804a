/*
 * A FrameLayout that reads a page orientation and an animation flag from its XML attributes when
 * built, and holds an optional PdfCore whose page count reads as 0 while none is set. Its scroll
 * listener looks for the first fully visible row, falls back to the first partly visible one, and
 * when a row is found runs getPageTotalCount in the status listener's scope. statusListener is
 * lateinit, so it must be assigned before a scroll reaches that listener.
 */
package com.elmemex.elmemex_pdfviewer

import android.annotation.TargetApi
import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ElmemexPDFViewer(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    lateinit var statusListener: ElmemexViewerStatusListener
    var pdfRendererCore: PdfCore? = null
    private var orientation = Direction.HORIZONTAL
    private var isPdfAnimation = false

    init {
        val typeArray: TypedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.ElmemexPDFViewer, 0, 0)
        // setTypeArray recycles the array, so it must not be read after this call.
        setTypeArray(typeArray)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition()

            if (firstVisibleItem != RecyclerView.NO_POSITION) {
                statusListener.run { this@ElmemexPDFViewer.getPageTotalCount() }
            } else linearLayoutManager.findFirstVisibleItemPosition()
                .apply {
                    if (this != RecyclerView.NO_POSITION)
                        statusListener.run { this@ElmemexPDFViewer.getPageTotalCount() }
                }

        }
    }

    private fun getPageTotalCount(): Int =
        pdfRendererCore?.getPageCount() ?: 0

    private fun setTypeArray(typeArray: TypedArray) {
        val orientationValue = typeArray.getInt(R.styleable.ElmemexPDFViewer_pdfOrientation, Direction.HORIZONTAL.ori)
        // first throws NoSuchElementException when the XML value matches no Direction; the default
        // HORIZONTAL.ori applies only when the attribute is absent.
        Direction.values().first { it.ori == orientationValue }.let {
            orientation = it
            isPdfAnimation = typeArray.getBoolean(R.styleable.ElmemexPDFViewer_pdfAnimation, false)
            typeArray.recycle()
        }
    }

    interface ElmemexViewerStatusListener {
        fun onPdfPasswordError()

        fun onGetException(exception: Exception)
    }

}
