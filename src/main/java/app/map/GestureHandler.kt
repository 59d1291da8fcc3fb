/*
 * Holds display-scaled pixel thresholds and the mutable state fields of a scale gesture. At
 * construction it turns on quick scale and stylus scale according to the app's target SDK level. A
 * GestureDetector is created only when quick scale is turned on, and it is wired back to this
 * handler.
 */
package app.map

import android.content.Context
import android.util.TypedValue
import android.view.GestureDetector
import android.view.ViewConfiguration

/**
 * Abstracts and handles gestures irrespective of the Android API level on the device
 */
class GestureHandler(
  context: Context,
  val listener: GestureListener
) {
  /**
   * 10 dp is converted to pixels for the current display density and truncated toward zero. At
   * density 2.0 this gives 20 px; at 1.5 it gives 15 px.
   */
  val touchSlop: Int = run {
    val config = ViewConfiguration.get(context)
    val scale = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      10f, context.resources.displayMetrics
    )
    scale.toInt()
  }
  /**
   * This is the same conversion for 20 dp, so at density 1.5 it gives 30 px.
   */
  val minSpan: Int = run {
    val scale = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      20f, context.resources.displayMetrics
    )
    scale.toInt()
  }

  var quickScaleDetector: GestureDetector? = null
  var initialSpan = 0f
  var anchorX = 0f
  var anchorY = 0f
  var anchoredScaleMode = 0
  var moved = false
  var quickScaleEnabled = false
  var stylusScaleEnabled = false
  var focusX = 0f
  var focusY = 0f
  var inProgress = false

  // A state of zero means that no gesture is being processed
  val isActive: Boolean
    get() = anchoredScaleMode != 0

  /**
   * Listener that handles the detected gestures
   */
  interface GestureListener {
    fun onBegin(handler: GestureHandler): Boolean
    fun onUpdate(handler: GestureHandler): Boolean
    fun onCancel()
  }

  init {
    val applicationInfo = context.applicationInfo
    val targetSdkVersion = applicationInfo.targetSdkVersion
    // Both flags stay false when the target SDK is 18 or lower. Stylus scaling needs a target
    // above 22, so whenever it is on, quick scale is on as well.
    if (targetSdkVersion > 18) {
      quickScaleEnabled = true
      if (quickScaleDetector == null) {
        quickScaleDetector = GestureDetector(context, ItemsHolder(delegate = this))
      }
      if (targetSdkVersion > 22) {
        stylusScaleEnabled = true
      }
    }
  }
}
