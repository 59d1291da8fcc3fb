/*
 * Renders a delivery arrival-time banner whose visible parts, texts, colors and icon depend on one
 * of six states passed to render. The constructor inflates the layout, gathers six child views
 * into a binding and registers the view as its own attach-state listener, which forwards events to
 * a ViewAttachListener. render first sets visibility for the state, then builds a BannerInfo for
 * the four content states and applies its title, color, icon, message and background tint. Clicks
 * set through setOnClickListener reach only the send-request text, and the close button reports
 * through onCloseClickListener once release has run.
 */
package ru.renlero.flex.tasks.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ui.binding.ArrivalTimeBannerBinding
import app.rx2.clicks2
import app.rx2.getColor
import ext.getDrawable
import app.rx2.getFormattedString
import ext.getString
import app.rx2.layoutInflater
import ext.tint
import app.scan.AttachStateCallback
import app.scan.ViewAttachListener
import ru.renlero.flex.R

class ArrivalTimeInfoBannerView @JvmOverloads constructor(ctx: Context, set: AttributeSet? = null) :
    ConstraintLayout(ctx, set, 0), AttachStateCallback {

    /**
     * Invoked on close-button clicks, but that click is wired only inside release, so assigning
     * this has no effect until release has been called.
     */
    var onCloseClickListener: (() -> Unit)? = null
    private val binding: ArrivalTimeBannerBinding
    private val attachListener = ViewAttachListener()

    init {
        // A non-null parent attaches the inflated children directly to this view, so
        // findRequiredView can find them by id.
        layoutInflater.inflate(R.layout.view_arrival_time_info_banner, this)

        // Ищет обязательную view разметки, при её отсутствии бросает исключение
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // Views are passed in the order the binding constructor declares them; any id missing from
        // the layout throws NullPointerException naming the resource, so failure happens at
        // construction, not at render.
        binding = ArrivalTimeBannerBinding(
            this,
            findRequiredView(R.id.button_close),
            findRequiredView(R.id.image_time_range),
            findRequiredView(R.id.text_message),
            findRequiredView(R.id.text_send_request),
            findRequiredView(R.id.text_status),
            findRequiredView(R.id.view_separator)
        )
        addOnAttachStateChangeListener(this)
        background = getDrawable(R.drawable.bg_arrival_time_info_banner, context)
    }

    enum class ArrivalTimeState {
        DEFAULT,
        REQUEST_AVAILABLE,
        WAIT,
        REASSIGNED,
        ACCEPTED,
        REFUSED
    }

    /**
     * arrivalTime must be non-null for WAIT, ACCEPTED and REFUSED, where the !! throws otherwise;
     * DEFAULT, REQUEST_AVAILABLE and REASSIGNED ignore it.
     */
    fun render(arrivalTime: String?, arrivalTimeState: ArrivalTimeState) {
        with(binding) {
            when (arrivalTimeState) {
                ArrivalTimeState.DEFAULT ->
                    setViewsVisible(
                        value = false,
                        views = arrayOf(
                            textStatus,
                            textMessage,
                            buttonClose,
                            imageTimeRange,
                            textSendRequest
                        )
                    )
                ArrivalTimeState.REQUEST_AVAILABLE -> {
                    setViewsVisible(
                        value = false,
                        views = arrayOf(textStatus, textMessage, buttonClose, imageTimeRange)
                    )
                    // Only the send-request text remains, which is the sole target of listeners
                    // set via setOnClickListener.
                    textSendRequest.visibility = View.VISIBLE
                }
                // imageTimeRange is shown here but hidden again below, because the WAIT BannerInfo
                // has a null icon.
                ArrivalTimeState.WAIT -> {
                    setViewsVisible(
                        value = true,
                        views = arrayOf(imageTimeRange, textStatus, textMessage)
                    )
                    setViewsVisible(value = false, views = arrayOf(buttonClose, textSendRequest))
                }
                ArrivalTimeState.REASSIGNED,
                ArrivalTimeState.ACCEPTED,
                ArrivalTimeState.REFUSED -> {
                    setViewsVisible(
                        value = true,
                        views = arrayOf(textStatus, textMessage, buttonClose, imageTimeRange)
                    )
                    textSendRequest.visibility = View.GONE
                }
            }
        }

        // DEFAULT and REQUEST_AVAILABLE build nothing, so the texts, title color, icon and
        // background tint keep whatever the last content state set.
        val stringRes = when(arrivalTimeState) {
            ArrivalTimeState.DEFAULT, ArrivalTimeState.REQUEST_AVAILABLE -> {
                null
            }
            ArrivalTimeState.WAIT -> {
                val title = getString(R.string.fragment_delivery_info_arrival_time_request_wait_title)
                val text = getFormattedString(R.string.fragment_delivery_info_arrival_time_request_wait_text, arrivalTime!!)
                BannerInfo(title, text, R.color.textColorTertiary, R.color.backgroundPrimary, null)
            }
            ArrivalTimeState.REASSIGNED -> {
                val title = getString(R.string.fragment_delivery_info_arrival_time_request_time_reassigned_title)
                val text = getString(R.string.fragment_delivery_info_arrival_time_request_time_reassigned_text)
                BannerInfo(title, text, R.color.textColorSecondary, R.color.backgroundPrimary, R.drawable.ic_reassigned)
            }
            ArrivalTimeState.ACCEPTED -> {
                val title = getFormattedString(R.string.fragment_delivery_info_arrival_time_request_accepted_title, arrivalTime!!)
                val text = getString(R.string.fragment_delivery_info_arrival_time_request_accepted_text)
                BannerInfo(title, text, R.color.accentSecondary, R.color.ozGreenLight, R.drawable.ic_timer_checked)
            }
            ArrivalTimeState.REFUSED -> {
                val title = getFormattedString(R.string.fragment_delivery_info_arrival_time_request_refused_title, arrivalTime!!)
                val text = getString(R.string.fragment_delivery_info_arrival_time_request_refused_text)
                BannerInfo(title, text, R.color.ozOrange, R.color.ozOrangeLight, R.drawable.ic_exclamation)
            }
        }
        stringRes?.let {
            with(binding.textStatus) {
                text = stringRes.title
                setTextColor(getColor(stringRes.titleColorRes, context))
            }
            with (binding.imageTimeRange) {
                // This overrides the visibility chosen above: WAIT showed imageTimeRange, but its
                // null titleIconRes hides it and clears the drawable, while REASSIGNED, ACCEPTED
                // and REFUSED show their icon.
                visibility = if (stringRes.titleIconRes != null) View.VISIBLE else View.GONE
                if (stringRes.titleIconRes != null) {
                    setImageDrawable(ext.getDrawable(stringRes.titleIconRes, context))
                } else {
                    setImageDrawable(null)
                }
            }
            setMessage(stringRes.text)
            setBackground(stringRes.backgroundColorRes)
        }
    }

    /**
     * Clicks meant for the whole banner go only to the send-request text; taps elsewhere on the
     * banner do not reach this listener.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.textSendRequest.setOnClickListener(listener)
    }

    private fun setMessage(text: String) {
        binding.textMessage.text = text
    }

    /**
     * Both attach callbacks only forward to attachListener; init registers this view on itself, so
     * they run on every attach and detach.
     */
    override fun onViewAttachedToWindow(view: View) {
        attachListener.onViewAttachedToWindow(view)
    }

    override fun onViewDetachedFromWindow(view: View) {
        attachListener.onViewDetachedFromWindow(view)
    }

    override fun release() {
        // onCloseClickListener is read at click time, so it may be assigned before or after this
        // call.
        binding.buttonClose.clicks2 { onCloseClickListener?.invoke() }
    }

    /**
     * Красит задний фон баннера в цвет
     * @param backgroundColorRes Цвет для окраски фона
     */
    private fun setBackground(@ColorRes backgroundColorRes: Int) {
        tint(binding.root.background, getColor(backgroundColorRes, context))
    }

    /**
     * Content for one state; a null titleIconRes hides and clears the title icon.
     */
    data class BannerInfo(
        val title: String,
        val text: String,
        @ColorRes val titleColorRes: Int,
        @ColorRes val backgroundColorRes: Int,
        @DrawableRes val titleIconRes: Int?
    )

    companion object {
        /**
         * Показывает или скрывает переданные view
         * @param value true — показать, false — скрыть
         */
        @JvmStatic
        fun setViewsVisible(value: Boolean, vararg views: View) {
            for (view in views) {
                view.visibility = if (value) View.VISIBLE else View.GONE
            }
        }
    }
}
