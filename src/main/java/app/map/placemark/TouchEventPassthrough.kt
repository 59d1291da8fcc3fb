/*
 * Gesture interceptor that returns each motion event unchanged.
 */
package app.map.placemark

import android.view.MotionEvent
import ozon.maps.logo.GesturesInterceptor

class TouchEventPassthrough : GesturesInterceptor {
    override fun intercept(event: MotionEvent): MotionEvent = event
}
