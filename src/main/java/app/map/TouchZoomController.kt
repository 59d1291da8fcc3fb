/*
 * Zooms the map from touch events handed to intercept, using a scale detector run inline on the
 * event stream. Events are processed only while movingFlow last reported true and a focus point is
 * known from positionFlow. A pinch starts a gesture through onUpdate, which saves and disables
 * scroll, tilt and rotate. Each move then calls onBegin to turn the span ratio into a zoom around
 * the focus point, and onCancel restores the settings. A double tap zooms in, a quick two-finger
 * tap zooms out, and every event is returned unchanged.
 */
package app.map

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import app.map.model.CameraMoveReason
import app.map.model.CameraPositionUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ozon.maps.logo.GesturesInterceptor
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.log2
import kotlin.math.pow

/**
 * Scales the anchored-mode ratio: moveRatio = |1 - currentSpan/previousSpan| * 0.5.
 */
private const val GESTURE_ZOOM_AMPLIFICATION = 0.5f
/**
 * Milliseconds after onCancel before gestureInProgress and cameraMoving clear, so the taps that
 * end a pinch do not also zoom.
 */
private const val DELAY_RELEASE_SCROLL_GESTURE = 100L
private const val ANCHORED_SCALE_MODE_NONE = 0
private const val ANCHORED_SCALE_MODE_STYLUS = 2

/**
 * Intercepts touch events to zoom the map with scale gestures and taps around the focus point.
 */
class TouchZoomController(
    context: Context,
    callbackMediator: CallbackMediator,
    private val googleMap: GoogleMap,
    private val cameraController: GoogleCameraController
) : GesturesInterceptor {

    private val scaleDetector: GestureHandler
    private val gestureDetector: GestureDetector
    /**
     * Saved in onUpdate and written back in onCancel.
     */
    private var savedScrollEnabled: Boolean = false
    private var savedTiltEnabled: Boolean = false
    private var savedRotateEnabled: Boolean = false
    /**
     * Zoom that the next onBegin scales from; reset to the camera zoom in onUpdate, then advanced
     * to each computed endZoom.
     */
    private var startZoom = googleMap.cameraPosition.zoom
    /**
     * True from onUpdate until the delayed release after onCancel; while set, double-tap and
     * two-finger-tap zooms are skipped.
     */
    private var gestureInProgress: Boolean = false
    /**
     * -1 means no second-pointer down is pending since the last lift, so a lone pointer-up cannot
     * zoom out.
     */
    private var lastTapTime: Long = -1L
    /**
     * Mirrors the latest movingFlow value; while false, intercept passes events through untouched.
     */
    private var scrollAllowed: Boolean = false
    private var focusPoint: Point? = null

    init {
        callbackMediator.positionFlow
            .onEach { focusPoint = it?.let { p -> googleMap.projection.toScreenLocation(com.google.android.gms.maps.model.LatLng(p.latitude, p.longitude)) } }
            .launchIn(callbackMediator.scope)

        callbackMediator.movingFlow
            .onEach { scrollAllowed = it }
            .launchIn(callbackMediator.scope)

        scaleDetector = GestureHandler(context, object : GestureHandler.GestureListener {

            override fun onBegin(detector: GestureHandler): Boolean {
                // endZoom = log2(2^startZoom * scale) = startZoom + log2(scale). For example,
                // startZoom 10 with the span doubling (scale 2) gives 11 before clamping.
                val startZoomDegrees = 2.0.pow(startZoom.toDouble())
                val scale =
                    if (detector.isActive) {
                        // intercept stores the current span in focusX and the previous span in
                        // focusY, and sets moved when the pointer is above the anchor. The
                        // direction flips for a shrinking span above the anchor or a growing span
                        // below it. For example, with focusY 100, focusX 110 and the pointer below
                        // the anchor, moveRatio is 0.05 and scale is 1.05.
                        val revertDirection =
                            detector.moved && detector.focusX < detector.focusY
                                    || !detector.moved && detector.focusX > detector.focusY
                        val moveRatio =
                            abs(1f - detector.focusX / detector.focusY) * GESTURE_ZOOM_AMPLIFICATION
                        when {
                            detector.focusY <= detector.touchSlop -> 1f
                            revertDirection -> 1f + moveRatio
                            else -> 1f - moveRatio
                        }
                    } else {
                        // In pinch mode the scale is the current span over the previous span; a
                        // previous span of 0 gives no change.
                        if (detector.focusY > 0f) detector.focusX / detector.focusY else 1f
                    }

                val endZoom =
                    log2(startZoomDegrees * scale).toFloat()
                        .coerceIn(googleMap.minZoomLevel, googleMap.maxZoomLevel)

                // A non-finite zoom moves nothing, but returning true still lets intercept advance
                // the previous span.
                if (endZoom.isInfinite() || endZoom.isNaN()) return true

                // Clamping makes delta 0 once a zoom limit is reached, and advancing startZoom
                // keeps later deltas relative to the zoom just applied.
                val delta = endZoom - startZoom
                startZoom = endZoom

                focusPoint?.let {
                    googleMap.moveCamera(CameraUpdateFactory.zoomBy(delta, it))
                }
                // With no focus point, false keeps the previous span unchanged, so the next ratio
                // is taken against that older span.
                return focusPoint != null
            }

            // Called when a gesture starts, and its result becomes detector.inProgress. It
            // disables the map's own scroll, tilt and rotate so they do not compete with the zoom.
            override fun onUpdate(detector: GestureHandler): Boolean {
                cameraController.cameraMoving = true
                cameraController.emitReason(CameraMoveReason.USER_ACTION)

                gestureInProgress = true
                startZoom = googleMap.cameraPosition.zoom

                savedScrollEnabled = googleMap.uiSettings.isScrollGesturesEnabled
                googleMap.uiSettings.isScrollGesturesEnabled = false

                savedTiltEnabled = googleMap.uiSettings.isTiltGesturesEnabled
                googleMap.uiSettings.isTiltGesturesEnabled = false

                savedRotateEnabled = googleMap.uiSettings.isRotateGesturesEnabled
                googleMap.uiSettings.isRotateGesturesEnabled = false

                return focusPoint != null
            }

            override fun onCancel() {
                googleMap.uiSettings.isScrollGesturesEnabled = savedScrollEnabled
                googleMap.uiSettings.isTiltGesturesEnabled = savedTiltEnabled
                googleMap.uiSettings.isRotateGesturesEnabled = savedRotateEnabled

                // A pending move reason is delivered once, with the current position and the flag
                // set to true, then cleared.
                val pending = cameraController.pendingReason
                if (pending != null) {
                    cameraController.pendingReason = null
                    cameraController.onCameraChanged?.invoke(
                        CameraPositionUpdate(
                            cameraController.currentPosition,
                            true,
                            pending
                        )
                    )
                }

                // Release the gesture state after a short delay
                Handler(Looper.getMainLooper()).postDelayed({
                    gestureInProgress = false
                    cameraController.cameraMoving = false
                }, DELAY_RELEASE_SCROLL_GESTURE)
            }
        })

        gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                // Consuming the double tap here lets onDoubleTapEvent zoom on the second tap's
                // release.
                override fun onDoubleTap(event: MotionEvent): Boolean {
                    return true
                }

                override fun onDoubleTapEvent(event: MotionEvent): Boolean {
                    // Zooms in one level around the focus point on the second tap's ACTION_UP,
                    // unless a pinch is still being released.
                    if (!gestureInProgress && event.action == MotionEvent.ACTION_UP) {
                        focusPoint?.let { zoomBy(1f, it) }
                    }

                    return super.onDoubleTapEvent(event)
                }
            })
    }

    override fun intercept(ev: MotionEvent): MotionEvent {
        if (!scrollAllowed) {
            return ev
        }

        // This local fixes a non-null focus point for the rest of this event.
        val focusPoint = focusPoint ?: return ev

        // Feed the event to the scale detector
        val detector = scaleDetector
        val action = ev.actionMasked
        if (detector.quickScaleEnabled) {
            detector.quickScaleDetector?.onTouchEvent(ev)
        }
        val pointerCount = ev.pointerCount
        val isStylusButtonDown = (ev.buttonState and MotionEvent.BUTTON_STYLUS_PRIMARY) != 0
        // Stylus-anchored scaling ends as soon as the primary stylus button is released.
        val anchoredScaleCancelled =
            detector.anchoredScaleMode == ANCHORED_SCALE_MODE_STYLUS && !isStylusButtonDown
        val streamComplete = action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_CANCEL || anchoredScaleCancelled
        val listener = detector.listener
        run scale@{
            // A new down or the end of the stream resets any running gesture, calling onCancel
            // only if one was in progress. On stream end the span steps are skipped, but the tap
            // handling below still runs.
            if (action == MotionEvent.ACTION_DOWN || streamComplete) {
                if (detector.inProgress) {
                    listener.onCancel()
                    detector.inProgress = false
                    detector.initialSpan = 0f
                    detector.anchoredScaleMode = ANCHORED_SCALE_MODE_NONE
                } else if (detector.isActive && streamComplete) {
                    detector.inProgress = false
                    detector.initialSpan = 0f
                    detector.anchoredScaleMode = ANCHORED_SCALE_MODE_NONE
                }
                if (streamComplete) {
                    return@scale
                }
            }

            // Starts stylus-anchored scaling at this event's position when the stylus button is
            // pressed and no scaling is active.
            if (!detector.inProgress && detector.stylusScaleEnabled && !detector.isActive &&
                !streamComplete && isStylusButtonDown
            ) {
                detector.anchorX = ev.x
                detector.anchorY = ev.y
                detector.anchoredScaleMode = ANCHORED_SCALE_MODE_STYLUS
                detector.initialSpan = 0f
            }

            val configChanged = action == MotionEvent.ACTION_DOWN ||
                    action == MotionEvent.ACTION_POINTER_UP ||
                    action == MotionEvent.ACTION_POINTER_DOWN || anchoredScaleCancelled
            val pointerUp = action == MotionEvent.ACTION_POINTER_UP
            // A lifting pointer is left out of the center and span, with the divisor reduced. For
            // example, with two pointers and one lifting, div is 1 and the center is the remaining
            // pointer.
            val skipIndex = if (pointerUp) ev.actionIndex else -1
            val div = if (pointerUp) pointerCount - 1 else pointerCount

            val centerX: Float
            val centerY: Float
            // In anchored mode the stored anchor is the center, and only vertical distance from it
            // counts toward the span.
            if (detector.isActive) {
                centerX = detector.anchorX
                centerY = detector.anchorY
                detector.moved = ev.y < centerY
            } else {
                var sumX = 0f
                var sumY = 0f
                for (i in 0 until pointerCount) {
                    if (skipIndex != i) {
                        sumX += ev.getX(i)
                        sumY += ev.getY(i)
                    }
                }
                centerY = sumY / div
                centerX = sumX / div
            }

            var devSumX = 0f
            var devSumY = 0f
            for (i in 0 until pointerCount) {
                if (skipIndex != i) {
                    devSumX += abs(ev.getX(i) - centerX)
                    devSumY += abs(ev.getY(i) - centerY)
                }
            }
            // The span is twice the mean absolute offset from the center. For example, fingers at
            // x 100 and 300 on one row give center 200, devSumX 200 and spanX 200; since spanY is
            // 0, span is 200.
            val spanX = devSumX / div * 2f
            val spanY = devSumY / div * 2f
            val span = if (detector.isActive) spanY else hypot(spanX, spanY)

            val wasInProgress = detector.inProgress
            val minSpan = detector.minSpan
            // A pinch ends when the fingers come closer than minSpan or the pointer set changes.
            // initialSpan records the span at that point.
            if (!detector.isActive && detector.inProgress && (span < minSpan || configChanged)) {
                listener.onCancel()
                detector.inProgress = false
                detector.initialSpan = span
            }
            // Setting both the current and previous span to the new span makes the first ratio
            // after a pointer change equal to 1.
            if (configChanged) {
                detector.focusX = span
                detector.focusY = span
                detector.initialSpan = span
            }

            val spanSlop = detector.touchSlop
            val startThreshold = if (detector.isActive) spanSlop else minSpan
            // A gesture starts once the span reaches the threshold and either one was just
            // cancelled (a restart after a pointer change) or the span has moved more than
            // touchSlop from initialSpan.
            if (!detector.inProgress && span >= startThreshold &&
                (wasInProgress || abs(span - detector.initialSpan) > spanSlop)
            ) {
                detector.focusX = span
                detector.focusY = span
                detector.inProgress = listener.onUpdate(detector)
            }

            if (action == MotionEvent.ACTION_MOVE) {
                detector.focusX = span
                // onBegin applies the zoom, and focusY becomes the baseline for the next move only
                // when it returns true.
                val updatePrevious = if (detector.inProgress) listener.onBegin(detector) else true
                if (updatePrevious) {
                    detector.focusY = detector.focusX
                }
            }
        }

        if ((ev.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
            // Timestamps a second-finger down so a quick lift can be treated as a two-finger tap.
            lastTapTime = System.currentTimeMillis()
        }

        if (listOf(MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP)
                .contains(ev.action)
        ) {
            val delta = abs(lastTapTime - System.currentTimeMillis())

            // An up within the long-press timeout of that timestamp, outside a gesture, zooms out
            // one level. For example, with a 400 ms timeout, a lift 200 ms after the second finger
            // went down qualifies; lastTapTime then resets so a later lift does not zoom again.
            if (lastTapTime > -1 && !gestureInProgress
                && delta <= ViewConfiguration.getLongPressTimeout()
            ) {
                zoomBy(-1f, focusPoint)
            }
            lastTapTime = -1L
        }

        // Double-tap detection sees only events that passed the early gates above.
        this.gestureDetector.onTouchEvent(ev)
        return ev
    }

    /**
     * Animates the zoom by zoomLevel around focus. It does nothing when the current zoom is at the
     * limit in the direction of zoomLevel.
     */
    fun zoomBy(zoomLevel: Float, focus: Point) {
        val curZoomValue = googleMap.cameraPosition.zoom
        if ((zoomLevel < 0f && curZoomValue <= googleMap.minZoomLevel) ||
            (zoomLevel > 0f && curZoomValue >= googleMap.maxZoomLevel)
        ) {
            // Skip zooming when already at a zoom limit
            return
        }

        // The move is attributed to the user before the animation is requested.
        cameraController.cameraMoving = true
        cameraController.emitReason(CameraMoveReason.USER_ACTION)
        googleMap.animateCamera(CameraUpdateFactory.zoomBy(zoomLevel, focus))
        cameraController.cameraMoving = false
    }
}
