/*
 * Draws a map marker bitmap for a MapTask and caches the result. When the time interval is shown,
 * a TextView label is measured and drawn at the top, followed by a gap, the marker icon centred
 * below it, and the marker text centred over the icon. Scaling comes last, so the cache stores the
 * final bitmap. Each renderer instance has its own LRU cache, which is keyed by every input that
 * affects the drawing.
 */
package markerbitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.LruCache
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.scale
import app.rx2.dpToPx
import app.rx2.getColor
import app.rx2.getDimensionPixelSize
import app.rx2.getDrawable
import app.rx2.setRelativeDrawables
import t3.FontResolver
import kotlin.LazyThreadSafetyMode.NONE
import mapgeo.MapTask
import ru.renlero.flex.R

/**
 * Класс для обработки маркеров на карте (создание bitmap по шаблону)
 */
class MarkerRenderer(val context: Context) {

    val cache = BitmapCache()

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        style = Paint.Style.FILL
        color = getColor(R.color.ozBlack, context)
        textAlign = Paint.Align.CENTER
        textSize = context.resources.getDimension(R.dimen.text_12sp)
        typeface = FontResolver.resolve(R.font.inter_regular, context)
    }

    private val horizontalPadding by lazy(NONE) {
        getDimensionPixelSize(R.dimen.padding_2dp, context)
    }

    fun renderMarker(taskInfo: MapTask, showTimeInterval: Boolean, scale: Float): Bitmap {
        // The key is built from every value that affects the drawn bitmap; text lengths keep it unambiguous.
        val cacheKey = listOf(
            taskInfo.marker.index,
            taskInfo.marker.text.length,
            taskInfo.marker.text,
            showTimeInterval,
            taskInfo.timeInterval?.length,
            taskInfo.timeInterval,
            taskInfo.isTimeReassigned,
            scale
        ).joinToString("|")

        val cachedBitmap = cache.lruCache[cacheKey]

        if (cachedBitmap != null) {
            return cachedBitmap.bitmap
        }

        val textToDraw = taskInfo.marker.text
        // A missing drawable throws IllegalStateException, so nothing is cached for that key.
        val iconDrawable = getDrawable(taskInfo.marker.index, context) ?: error("Cannot retrieve a drawable by id: ${taskInfo.marker.index}")

        val textView = if (showTimeInterval) {
             TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                includeFontPadding = false
                compoundDrawablePadding = dpToPx(context, 2)
                text = taskInfo.timeInterval ?: ""
                setRelativeDrawables(endDrawable = if (taskInfo.isTimeReassigned) R.drawable.ic_marker_transfer_time else -1)
                // An empty interval drops the background, so no empty pill is drawn.
                if (text.isNullOrEmpty()) background = null else setBackgroundResource(R.drawable.bg_time_interval)
                setTextColor(getColor(R.color.textColorPrimary, context))
                // Zero specs are MeasureSpec.UNSPECIFIED, so the label takes its natural size;
                // measuredWidth and measuredHeight are read below.
                measure(0, 0)
            }
        } else {
            null
        }

        // The label stacks above the icon with a horizontalPadding gap. Example: a 80x20 label, a
        // 40x50 icon and 4px padding give an 80x74 bitmap.
        val width = textView?.run { Math.max(measuredWidth, iconDrawable.intrinsicWidth) } ?: iconDrawable.intrinsicWidth
        val height = textView?.run { measuredHeight + iconDrawable.intrinsicHeight + horizontalPadding } ?: iconDrawable.intrinsicHeight

        var textMarker = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(textMarker)

        // A view must be laid out before draw; the label sits at the top-left, spanning its
        // measured size.
        textView?.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
        textView?.draw(canvas)

        // Centres the icon horizontally, e.g. (80 / 2) - (40 / 2) = 20.
        val imageX = (width / 2) - (iconDrawable.intrinsicWidth / 2)
        val imageY = textView?.run { measuredHeight + horizontalPadding } ?: 0
        iconDrawable.setBounds(
            imageX,
            imageY,
            imageX + iconDrawable.intrinsicWidth,
            imageY + iconDrawable.intrinsicHeight
        )
        iconDrawable.draw(canvas)

        val yPos = (textPaint.descent() + textPaint.ascent()) / 2
        val textMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, context.resources.displayMetrics)

        if (textToDraw.isNotEmpty()) {
            canvas.drawText(
                textToDraw,
                (width / 2).toFloat(),
                textMargin + imageY - yPos,
                textPaint
            )
        }

        // Scaling runs after drawing, and scale is part of the key, so each scale is cached
        // separately.
        if (scale != 1f) {
            textMarker = textMarker.scale((textMarker.width * scale).toInt(), (textMarker.height * scale).toInt())
        }

        val cacheEntry = CacheEntry(textMarker)

        synchronized(cache.lruCache) { cache.lruCache.put(cacheKey, cacheEntry) }

        return textMarker
    }

    class BitmapCache {
        /**
         * maxMemory in bytes / 1024 gives KB; / 8 caps the cache at an eighth of the heap, in the
         * same unit as sizeOf.
         */
        val lruCache = LruBitmapCache((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt())

        class LruBitmapCache(maxSize: Int) : LruCache<String, CacheEntry>(maxSize) {
            override fun sizeOf(key: String, value: CacheEntry): Int {
                return value.sizeKb
            }
        }
    }

    class CacheEntry(val bitmap: Bitmap) {
        /**
         * Integer division counts a bitmap under 1 KB as 0, so it adds nothing to the cache
         * budget.
         */
        val sizeKb: Int = bitmap.byteCount / 1024
    }
}
