package ozon.maps.logo

import android.view.MotionEvent

/** Turns a touch on the map's gesture layer into the event the map view gets. */
interface GesturesInterceptor {

    fun intercept(event: MotionEvent): MotionEvent
}
