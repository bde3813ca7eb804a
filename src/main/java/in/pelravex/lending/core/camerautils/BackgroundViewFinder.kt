package `in`.pelravex.lending.core.camerautils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * The camera screens' overlay: dims the whole preview except the view-finder window, whose
 * bounds the screen hands in once its layout is known.
 */
class BackgroundViewFinder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var viewFinderRect: Rect? = null

    private val dimPaint = Paint().apply { color = Color.argb(160, 0, 0, 0) }

    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    init {
        // CLEAR needs a layer of its own to punch the window through the dimming.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setViewFinderRect(rect: Rect) {
        viewFinderRect = rect
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        viewFinderRect?.let { canvas.drawRect(it, clearPaint) }
    }
}
