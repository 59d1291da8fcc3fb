/*
 * Draws a countdown number that rolls over on each new second: the new value drops in from above
 * and fades in, while the previous one drops below and fades out, over a 100 ms linear animation.
 * startCountdown sets the first number and starts a ViewCountdownTimer bound to this view,
 * cancelling any earlier one. The companion's static methods are the entry points through which
 * bar progress and new seconds arrive. On each change of second, the text color is picked from the
 * bar progress. Measuring falls back to 48×36 dp, and onSizeChanged insets the drawing bounds by
 * the largest padding plus half the bar stroke.
 */
package ru.renlero.flex.base.presentation.view.timer

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import atom.AtomView
import app.timer3.ViewCountdownTimer
import androidx.core.content.ContextCompat
import ru.renlero.flex.R
import androidx.core.content.res.ResourcesCompat
import app.di.factory2.TextStyleAttributes
import app.rx2.ViewUtils

class TimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs, 0), AtomView {

    /**
     * The one running countdown. It is replaced in startCountdown and cancelled on detach.
     */
    internal var timer: ViewCountdownTimer? = null

    /**
     * The initializer bypasses the setter, so the starting color reaches textPaint only through
     * the assignment at the end of init.
     */
    @ColorInt
    private var frontColor: Int = context.getColor(R.color.oz_ctrl_primary)
        set(value) {
            field = value
            textPaint.color = value
        }

    private val interpolator = LinearInterpolator()

    private val bounds = RectF()

    /**
     * Only its stroke width is read, to inset the bounds in onSizeChanged.
     */
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = ViewUtils.dpToPx(2)
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
    }

    private val textPaint: TextPaint

    private val textHeight: Float

    /**
     * 1 means the full countdown is left; updateSecond reads it to pick the text color.
     */
    internal var barProgress = 1f
        set(value) {
            field = value

            invalidate()
        }

    /**
     * Runs from 0 to 1 during a change of second. It starts at 1, so the first draw shows the
     * current value centered and opaque, with the previous value fully faded.
     */
    private var timerProgress = 1f
        set(value) {
            field = value

            invalidate()
        }

    private var previousSecond: String = ""
        set(value) {
            field = value
            previousTextCenter = textPaint.measureText(value) / 2f
        }
    /**
     * The old value moves into previousSecond first, so the last two values are always kept:
     * setting "10" then "9" leaves previous "10" and current "9".
     */
    private var currentSecond: String = ""
        set(value) {
            previousSecond = field
            field = value
            currentTextCenter = textPaint.measureText(value) / 2f
        }

    /**
     * Half widths, subtracted from centerX so each string is centered horizontally.
     */
    private var currentTextCenter = 0f
    private var previousTextCenter = 0f

    init {
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            val textStyleAttributes = TextStyleAttributes(context)
            val styleAttrs = TextStyleAttributes.attributes
            val styleContext = textStyleAttributes.context
            // Attribute indices are found with indexOf in the same array that was passed to
            // obtainStyledAttributes.
            val a = styleContext.obtainStyledAttributes(R.style.TextStyle_Body_M_Bold, styleAttrs)
            fontFeatureSettings = a.getString(styleAttrs.indexOf(android.R.attr.fontFeatureSettings))
            letterSpacing = a.getFloat(styleAttrs.indexOf(android.R.attr.letterSpacing), 0f)
            val i = a.getResourceId(
                styleAttrs.indexOf(android.R.attr.fontFamily),
                R.font.eesti_pro_display_regular
            )
            val style = a.getInt(styleAttrs.indexOf(android.R.attr.textStyle), Typeface.BOLD)
            val weight = a.getInt(styleAttrs.indexOf(R.attr.fontWeight), -1)
            val typeface = ResourcesCompat.getFont(styleContext, i)
            // A weight from 1 to 1000 on API 28+ uses the weight-based create with an italic flag.
            // Otherwise, for example with the default weight of -1, the style int is used,
            // defaulting to BOLD.
            this.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && weight >= 1 && weight <= 1000) {
                Typeface.create(
                    typeface,
                    weight,
                    style == Typeface.ITALIC
                )
            } else {
                Typeface.create(
                    typeface,
                    style
                )
            }
            textSize = a.getDimension(
                styleAttrs.indexOf(android.R.attr.textSize),
                TextStyleAttributes.defaultTextSize
            )
            color = a.getColor(
                styleAttrs.indexOf(android.R.attr.textColor),
                ContextCompat.getColor(styleContext, R.color.oz_text_primary)
            )
            a.recycle()
            // This replaces the style's text color, so the color from the style is never drawn.
            color = frontColor
        }
        // The full line height, used as the distance each number slides in onDraw.
        textHeight = textPaint.descent() - textPaint.ascent()
    }

    internal fun updateSecond(second: String) {
        // Repeated reports of the same string are ignored, so the animation restarts only on a
        // real change.
        if (currentSecond != second) {
            currentSecond = second
            // Each animated value sets timerProgress, whose setter invalidates, redrawing every
            // frame.
            ValueAnimator.ofFloat(0f, 1f).apply {
                setDuration(100L)
                interpolator = this@TimerView.interpolator
                addUpdateListener { timerProgress = it.animatedValue as Float }
                start()
            }
            val progress = barProgress
            // This uses barProgress as it is at the moment of change: 0.6 gives primary, 0.3 gives
            // warning, and 0.25 or below gives sale.
            frontColor = when {
                progress > 0.5f -> context.getColor(R.color.oz_ctrl_primary)
                progress > 0.25f -> context.getColor(R.color.oz_ctrl_warning)
                else -> context.getColor(R.color.oz_ctrl_sale)
            }
        }
    }

    @SuppressLint("Recycle")
    fun startCountdown(seconds: Int, doOnEnd: OnEnd) {
        // The multiplication is done in Long: 30 seconds becomes 30000 ms.
        val millis = seconds * 1000L
        // No animation is started here; the first value is simply assigned, which also shifts the
        // old value into previousSecond.
        currentSecond = "$seconds"
        // Cancels any earlier timer, so two timers never drive this view.
        timer?.cancel()
        ViewCountdownTimer(millis, doOnEnd, this).also {
            it.start()
        }.also {
            timer = it
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the countdown from updating a view that has left the window.
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        canvas ?: return
        val currentTextStart = bounds.centerX() - currentTextCenter
        with(textPaint) {
            // With a textHeight of 20 px, progress 0 puts the baseline 20 px above its centered
            // position, 0.5 puts it 10 px above, and 1 centers it. Subtracting (descent + ascent)
            // / 2, where ascent is negative, centers the glyphs vertically on centerY.
            val baseline = bounds.centerY() - (1f - timerProgress) * textHeight - (descent() + ascent()) / 2f
            alpha = (TEXT_MAX_ALPHA * timerProgress).toInt()
            canvas.drawText(
                currentSecond,
                currentTextStart,
                baseline,
                this
            )
        }

        val prevTextStart = bounds.centerX() - previousTextCenter
        with(textPaint) {
            // Mirror of the current number: at progress 0 it is centered and opaque, and at
            // progress 1 it sits one text height lower, fully transparent. Both draws share
            // textPaint, so alpha is set before each drawText.
            val baseline = bounds.centerY() + timerProgress * textHeight - (descent() + ascent()) / 2f
            alpha = (TEXT_MAX_ALPHA * (1f - timerProgress)).toInt()
            canvas.drawText(
                previousSecond,
                prevTextStart,
                baseline,
                this
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            measureDimension(widthMeasureSpec, DEFAULT_WIDTH),
            measureDimension(heightMeasureSpec, DEFAULT_HEIGHT)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // With a padding of 4 px and a stroke of 4 px, the inset is 4 + 2 = 6 px on every side.
        val padding = maxOf(paddingLeft, paddingTop, paddingRight, paddingBottom).toFloat() + barPaint.strokeWidth / 2
        bounds.set(padding, padding, w - padding, h - padding)
    }

    companion object {
        private val DEFAULT_WIDTH = ViewUtils.dpToPx(48).toInt()
        private val DEFAULT_HEIGHT = ViewUtils.dpToPx(36).toInt()

        private const val TEXT_MAX_ALPHA = 255

        /** Sets the bar's share of the countdown left (0..1), as the countdown timer reports it. */
        @JvmStatic
        fun updateBarProgress(view: TimerView, progress: Float) {
            view.barProgress = progress
        }

        /** Slides [second] in, as the countdown timer reports each second. */
        @JvmStatic
        fun animateToSecond(view: TimerView, second: String) = view.updateSecond(second)

        // Uses the default size when unconstrained and never exceeds an AT_MOST limit.
        private fun measureDimension(measureSpec: Int, defaultSize: Int): Int =
            when (View.MeasureSpec.getMode(measureSpec)) {
                // With a 96 px default and an 80 px limit, the result is 80.
                View.MeasureSpec.AT_MOST -> minOf(defaultSize, View.MeasureSpec.getSize(measureSpec))
                View.MeasureSpec.UNSPECIFIED -> defaultSize
                // The parent's exact size is used as is, even if it is smaller or larger than the
                // default.
                View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(measureSpec)
                else -> 0
            }
    }
}
