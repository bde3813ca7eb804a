/*
 * Opens a PDF file read-only for PdfRenderer and serves as the coroutine scope for page loading.
 * Every construction deletes and recreates the pdf_cache folder, so pages cached for an earlier
 * file never appear here. If opening fails, the error is printed, pdfRenderer stays null and the
 * page count is 0.
 */
package com.elmemex.elmemex_pdfviewer

import android.annotation.TargetApi
import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import java.io.File
import kotlinx.coroutines.CoroutineScope

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class PdfCore(val context: Context, pdfFile: File) : CoroutineScope by PdfScope() {

    var pdfRenderer: PdfRenderer? = null

    init {
        val cacheFolder = File(context.cacheDir, "pdf_cache")
        if (cacheFolder.exists()) cacheFolder.deleteRecursively()
        cacheFolder.mkdirs()

        var descriptor: ParcelFileDescriptor? = null
        try {
            descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        descriptor?.let {
            try {
                pdfRenderer = PdfRenderer(it)
            } catch (e: Throwable) {
                e.printStackTrace()
                // The descriptor is closed here only when PdfRenderer could not take it.
                it.close()
            }
        }

    }

    fun getPageCount() = pdfRenderer?.pageCount ?: 0
}
