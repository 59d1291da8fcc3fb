/*
 * Holds the widget's views once they are looked up, exposing them as fields and the root through
 * getRoot.
 */
package timer.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import ru.renlero.flex.valmezo.presentation.CircularTimerView

/**
 * View binding of view_timer_widget, with the field names TimerWidget and OverlayStateBinder use.
 */
class TimerWidgetBinding(
    private val rootView: View,
    val closeImageView: ImageView,
    val imageWidget: ImageView,
    val layoutClose: CardView,
    val sideContainer: CardView,
    val divider: TextView,
    val titleView: TextView,
    val frameContainer: CircularTimerView,
    val bindingType: Int,
) : ViewBinding {
    /**
     * This getter is an alias for titleView and is read on each access, so callers using either
     * name reach the same TextView.
     */
    val textWidgetTitle: TextView get() = titleView
    override fun getRoot(): View = rootView
}
