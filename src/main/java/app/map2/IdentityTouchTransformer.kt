/*
 * Passes every touch event through unchanged, so gesture interception has no effect.
 */
package app.map2

import android.view.MotionEvent
import ozon.maps.logo.GesturesInterceptor

class IdentityTouchTransformer : GesturesInterceptor {

    override fun intercept(event: MotionEvent) = event
}
