package app.map3

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import ozon.maps.logo.GesturesInterceptor

/**
 * Специальный View, которая закрывает экран для прикосновений пользователя и перенаправляет их на
 * карту при помощи [GesturesInterceptor].
 */
internal class MapTouchView(context: Context) : View(context, null, 0) {

    /**
     * Карта
     */
    lateinit var mapView: View

    /**
     * Класс, который преобразует жесты перед передачей в [mapView]
     */
    lateinit var gesturesInterceptor: GesturesInterceptor

    /**
     * The transparent background keeps the map underneath visible.
     */
    init {
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    /**
     * Returning true claims the whole gesture, so moves and ups keep arriving here. mapView and
     * gesturesInterceptor must be set before the first touch, or lateinit access throws.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mapView.dispatchTouchEvent(gesturesInterceptor.intercept(event))
        return true
    }
}
