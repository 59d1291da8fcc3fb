/*
 * Builds a floating timer view for a service-hosted overlay: it inflates its layout into itself,
 * binds the child views, and forwards drags, taps and close taps to callbacks set by the caller. A
 * long press toggles the close button. A switch between day and night mode recolors the cards,
 * close icon and title from the current theme. Drag positions come from TimerWidgetTouchListener,
 * which requires this view's layout params to be WindowManager.LayoutParams.
 */
package timer.widget

import android.content.res.Configuration
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.viewbinding.ViewBindings
import ru.renlero.flex.R
import ru.renlero.flex.valmezo.data.FlexActiveTaskService
import ru.renlero.flex.valmezo.presentation.CircularTimerView
import app.view.getLayoutInflater
import timer.widget.TimerWidgetBinding as ScreenLayoutBinding

class TimerWidget(
    context: FlexActiveTaskService
) : ConstraintLayout(context, null, 0) {

    // Inflates the layout and binds its children, failing on the first one that is missing
    val binding: ScreenLayoutBinding = run {
        // Inflating with this view as root attaches the layout's children directly to the widget,
        // so the lookups below search this view.
        getLayoutInflater().inflate(R.layout.view_timer_widget, this)
        // Builds the exception from the id's resource name, so a crash names the view that is
        // missing.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
        ScreenLayoutBinding(
            this,
            ViewBindings.findChildViewById<ImageView>(this, R.id.image_close_widget)
                ?: throw missingView(R.id.image_close_widget),
            ViewBindings.findChildViewById<ImageView>(this, R.id.image_widget)
                ?: throw missingView(R.id.image_widget),
            ViewBindings.findChildViewById<CardView>(this, R.id.layout_close)
                ?: throw missingView(R.id.layout_close),
            ViewBindings.findChildViewById<CardView>(this, R.id.layout_content)
                ?: throw missingView(R.id.layout_content),
            ViewBindings.findChildViewById<TextView>(this, R.id.text_widget_status)
                ?: throw missingView(R.id.text_widget_status),
            ViewBindings.findChildViewById<TextView>(this, R.id.text_widget_title)
                ?: throw missingView(R.id.text_widget_title),
            ViewBindings.findChildViewById<CircularTimerView>(this, R.id.view_timer)
                ?: throw missingView(R.id.view_timer),
            0
        )
    }
    /**
     * Keeps only the night-mode bits; 0x30 equals Configuration.UI_MODE_NIGHT_MASK, so this value
     * compares directly with the one taken in onConfigurationChanged.
     */
    private var uiMode = resources.configuration.uiMode and 0x30

    /**
     * Receives the new window position computed by the touch listener; while null, drags have no
     * effect.
     */
    var onDragged: ((Int, Int) -> Unit)? = null
    var onClick: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null

    init {
        // The touch listener consumes down, move and up events, so the view never detects clicks
        // itself; the click and long-click listeners below run only through that listener's
        // performClick and performLongClick calls.
        setOnTouchListener(
            TimerWidgetTouchListener(
                touchSlop = ViewConfiguration.get(context).scaledTouchSlop,
                onDragged = { x: Int, y: Int -> onDragged?.invoke(x, y) }
            ))

        setOnClickListener { onClick?.invoke() }
        binding.layoutClose.setOnClickListener { onCloseClick?.invoke() }
        // Hides the close button when it is visible and shows it when it is hidden; returning true
        // marks the long click as handled.
        setOnLongClickListener {
            binding.layoutClose.visibility = if (binding.layoutClose.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
            return@setOnLongClickListener true
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val uiMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Returns early when night mode is unchanged, so other configuration changes leave the
        // colors alone.
        if (this.uiMode == uiMode) {
            return
        }
        val cardBackgroundColor = resources.getColor(R.color.backgroundSecondary, context.theme)
        val titleTextColor = resources.getColor(R.color.textColorPrimary, context.theme)

        binding.layoutClose.setCardBackgroundColor(cardBackgroundColor)
        binding.sideContainer.setCardBackgroundColor(cardBackgroundColor)
        // The icon is recreated with the current theme, so any theme attributes it uses resolve
        // for the new mode.
        val crossIcon: VectorDrawableCompat? =
            VectorDrawableCompat.create(resources, R.drawable.ic_s_cross, context.theme)
        binding.closeImageView.setImageDrawable(crossIcon)
        binding.titleView.setTextColor(titleTextColor)
        // Stored last, so the check above skips later calls until the mode changes again.
        this.uiMode = uiMode
    }

}
