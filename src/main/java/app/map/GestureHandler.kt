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
  private val listener: GestureListener
) {
  /**
   * Converts 10 dp to pixels and truncates the result. For example, at density 2.0 this gives 20
   * px.
   */
  private val touchSlop: Int = run {
    val config = ViewConfiguration.get(context)
    val scale = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      10f, context.resources.displayMetrics
    )
    scale.toInt()
  }
  /**
   * Converts 20 dp to pixels and truncates the result. For example, at density 1.5 this gives 30
   * px.
   */
  private val doubleTapSlop: Int = run {
    val scale = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      20f, context.resources.displayMetrics
    )
    scale.toInt()
  }

  private var mDetector: GestureDetector? = null
  private var prevSpan = 0f
  private var spanDelta = 0f
  private var rotationDelta = 0f
  private var state = 0
  private var moved = false
  private var multiTouchEnabled = false
  private var largeTargetSdk = false
  private var focusX = 0f
  private var focusY = 0f
  private var inProgress = false

  // A state of zero means that no gesture is being processed
  val isActive: Boolean
    get() = state != 0

  /**
   * Listener that handles the detected gestures
   */
  interface GestureListener {
    fun onBegin(handler: GestureHandler): Boolean
    fun onUpdate(handler: GestureHandler): Boolean
    fun onCancel()
  }

  /**
   * With a target SDK of 18 or lower, the detector stays null and multi-touch stays off.
   */
  init {
    val applicationInfo = context.applicationInfo
    val targetSdkVersion = applicationInfo.targetSdkVersion
    if (targetSdkVersion > 18) {
      multiTouchEnabled = true
      if (mDetector == null) {
        mDetector = GestureDetector(context, ItemsHolder(delegate = this))
      }
      if (targetSdkVersion > 22) {
        largeTargetSdk = true
      }
    }
  }
}
