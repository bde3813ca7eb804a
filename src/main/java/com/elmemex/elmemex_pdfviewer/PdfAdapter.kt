/*
 * Binds each list row to one page of a PdfCore and shows that page in a SubsamplingScaleImageView.
 * A bind launches a coroutine on the core's scope that first tries the page's PNG in the pdf_cache
 * folder. If that fails, it renders the page on the IO dispatcher at twice its size, writes the
 * PNG to that cache and passes the bitmap to onBitmap. onBitmap launches again, skips rows that
 * now show another page, hooks up zoom saving through setZoomState, sets the image and resizes the
 * row with makeViewState. zoomStates outlives row reuse and is keyed by page index.
 */
package com.elmemex.elmemex_pdfviewer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.ocd.salesbee.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfAdapter(private val core: PdfCore, private val isAnimation: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pdf_item, parent, false)
        return PdfViewHolder(view, core)
    }

    /**
     * One row per page, so there are no rows when the core's renderer failed to open.
     */
    override fun getItemCount(): Int {
        return core.getPageCount()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PdfViewHolder).let { vh ->
            with(vh.itemView) {
                // Clears the image this reused row showed before, so the old page isn't seen while
                // the new one loads.
                findViewById<SubsamplingScaleImageView>(R.id.img).recycle()

                val core = vh.core
                val index = vh.adapterPosition
                val onBitmap = {
                    bitmap: Bitmap ->
                    core.launch {
                        // A row that was rebound to another page meanwhile keeps its new page.
                        if (vh.adapterPosition != index) return@launch
                        // Using the core as the lock makes image updates from different rows run
                        // one at a time.
                        synchronized(core) {
                            setZoomState(index)
                            findViewById<SubsamplingScaleImageView>(R.id.img)?.let {
                                it.setImage(ImageSource.bitmap(bitmap))
                            }
                            makeViewState(
                                this@with,
                                bitmap.width,
                                bitmap.height
                            )
                        }
                    }
                }

                // Only indexes below the page count are loaded; for any other index the row stays
                // empty.
                if (index < core.getPageCount()) {
                    core.launch {
                        val cacheFolder = File(core.context.cacheDir, "pdf_cache")
                        val cacheFile = File(cacheFolder, index.toString())

                        // A cached file that can't be decoded gives null, so the page is rendered
                        // again and its cache file is rewritten.
                        val existingBitmap =
                            if (cacheFile.exists()) try {
                                BitmapFactory.decodeFile(cacheFile.absolutePath)
                            } catch (e: java.lang.Exception) {
                                null
                            } else null

                        if (existingBitmap != null) {
                            onBitmap(existingBitmap)
                        } else {
                            withContext(Dispatchers.IO) {
                                try {
                                    // PdfRenderer allows one open page at a time, so pages are
                                    // opened and rendered one after another.
                                    val renderer = core.pdfRenderer ?: return@withContext
                                    // The renderer lock keeps other binds waiting until this page
                                    // is closed in finally, even when render throws.
                                    val bitmap = synchronized(renderer) {
                                        val pdfPage = renderer.openPage(index)
                                        try {
                                            // The bitmap is twice the page size; for example, a
                                            // 612×792 page gives 1224×1584 pixels, about 7.8 MB at
                                            // 4 bytes a pixel.
                                            Bitmap.createBitmap(
                                                pdfPage.width * 2,
                                                pdfPage.height * 2,
                                                Bitmap.Config.ARGB_8888
                                            ).also {
                                                pdfPage.render(
                                                    it,
                                                    null,
                                                    null,
                                                    PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                                                )
                                            }
                                        } finally {
                                            pdfPage.close()
                                        }
                                    }
                                    val cacheFolder = File(core.context.cacheDir, "pdf_cache")
                                    val cacheFile = File(cacheFolder, index.toString())
                                    // The folder comes from PdfCore's init; if it is gone, this
                                    // throws and the catch below ends the load with the row left
                                    // empty.
                                    cacheFile.createNewFile()
                                    val outputStream = FileOutputStream(cacheFile)
                                    // PNG is lossless, so the quality of 100 has no effect.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                                    outputStream.flush()
                                    outputStream.close()
                                    onBitmap(bitmap)
                                } catch (e: java.lang.Exception) {
                                    // A failed render or cache write cancels only this block, and
                                    // no image reaches the row.
                                    this@withContext.cancel()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Zoom state of each page that the user zoomed or moved, kept while its row is recycled. */
    private val zoomStates = HashMap<Int, ImageViewState>()

    /**
     * The page image of this row keeps page [index]'s zoom: each change is stored under the index,
     * and a stored state is put back once the page's image is ready.
     */
    private fun View.setZoomState(index: Int) {
        val image = findViewById<SubsamplingScaleImageView>(R.id.img) ?: return
        image.setOnStateChangedListener(object : SubsamplingScaleImageView.OnStateChangedListener {
            override fun onScaleChanged(newScale: Float, origin: Int) {
                // Each scale or pan replaces the state stored for this page, so only the latest
                // state is kept.
                image.state?.let { zoomStates[index] = it }
            }

            override fun onCenterChanged(newCenter: PointF?, origin: Int) {
                image.state?.let { zoomStates[index] = it }
            }
        })
        image.setOnImageEventListener(object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
            override fun onReady() {
                // Once the new image is ready, it gets back the page's last zoom; a page that was
                // never zoomed keeps the default fit.
                zoomStates[index]?.let { image.setScaleAndCenter(it.scale, it.center) }
            }
        })
    }

    /** Gives the row the page's aspect ratio: as wide as the list, as high as the page is for that width. */
    private fun makeViewState(view: View, width: Int, height: Int) {
        // A zero size would divide by zero or give a row with no height.
        if (width <= 0 || height <= 0) return
        // Uses the list's width once it is laid out, and the screen width before that.
        val rowWidth = (view.parent as? View)?.width?.takeIf { it > 0 }
            ?: view.resources.displayMetrics.widthPixels
        // For example, a 1224×1584 bitmap in a list 1080 px wide gives a row 1080*1584/1224 = 1397
        // px high, after integer division.
        view.layoutParams = view.layoutParams.apply { this.height = rowWidth * height / width }
    }
}
