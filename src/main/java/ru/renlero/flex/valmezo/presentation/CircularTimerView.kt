/*
 * Draws a circular timer: a layout with one value text inside, ringed by two arcs that split
 * according to progress on a 0–100 scale. On each draw, onDraw recomputes the bounds from the
 * measured size. It then draws a dashed arc for the remaining part and a solid arc for the part
 * already covered.
 */
package ru.renlero.flex.valmezo.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import databinding.ViewCircularTimerBinding
import app.rx2.layoutInflater
import ru.renlero.flex.R

class CircularTimerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

  // Inflates the layout into this view and binds its child views
  val binding: ViewCircularTimerBinding = run {
    layoutInflater.inflate(R.layout.view_circular_timer, this)
    val textTimerValue = ViewBindings.findChildViewById<TextView>(this, R.id.text_timer_value)
      ?: throw NullPointerException(
        "Missing required view with ID: " + resources.getResourceName(R.id.text_timer_value))
    ViewCircularTimerBinding(this, textTimerValue, 0)
  }

  val orangeColor = ContextCompat.getColor(context, R.color.ozOrange)
  val orangePaleColor = ContextCompat.getColor(context, R.color.ozOrangePale)
  val redColor = ContextCompat.getColor(context, R.color.ozRed)
  val redPaleColor = ContextCompat.getColor(context, R.color.ozRedPale)

  var progress = 0f
  val arcBounds = RectF()

  val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeWidth = 4f
  }

  val dashedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    pathEffect = DashPathEffect(floatArrayOf(7f, 7f), 0f)
    strokeWidth = 4f
  }

  init {
    binding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_circular_timer)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // The 2 px inset is half the 4 px stroke width, so the stroke is not clipped at the view's
    // edges.
    arcBounds.set(2f,
      2f,
      measuredWidth.toFloat() - 2f,
      measuredHeight.toFloat() - 2f)
    val progressAngle = progress / DEFAULT_TIMER_VALUE * FULL_ANGLE
    val dashedAngle = FULL_ANGLE - progressAngle

    canvas.drawArc(arcBounds, START_ANGLE, dashedAngle, false, dashedPaint)
    // Example: progress 25 gives a progressAngle of 90 and a dashedAngle of 270. The dashed arc
    // runs 270 degrees clockwise from the top, and this arc starts at 180 and sweeps 90 back to
    // the top, so together the two fill the circle.
    canvas.drawArc(arcBounds, dashedAngle - 90f, progressAngle, false, progressPaint)
  }

  companion object {
    private const val DEFAULT_TIMER_VALUE = 100f
    private const val FULL_ANGLE = 360f
    private const val START_ANGLE = 270f
  }
}
