package com.elmemex.elmemex_pdfviewer

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads the PDF at [url] into [file] as soon as it is created, then opens it once to check that
 * it can be shown. A failed download or an unreadable file goes to [statusListener].onGetException;
 * a password-protected file (PdfRenderer refuses it with a SecurityException) goes to
 * onPdfPasswordError.
 */
class PdfDownloader(
    private val file: File,
    private val url: String,
    private val statusListener: ElmemexPDFViewer.ElmemexViewerStatusListener
) : CoroutineScope by PdfScope() {

    init {
        launch {
            try {
                withContext(Dispatchers.IO) {
                    download()
                    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use {
                        PdfRenderer(it).close()
                    }
                }
            } catch (e: SecurityException) {
                statusListener.onPdfPasswordError()
            } catch (e: Exception) {
                statusListener.onGetException(e)
            }
        }
    }

    private fun download() {
        val request = Request.Builder().url(url).build()
        OkHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("PDF download failed: HTTP ${response.code}")
            file.parentFile?.mkdirs()
            file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        }
    }
}
