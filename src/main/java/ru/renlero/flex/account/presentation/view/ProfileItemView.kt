/*
 * A profile menu row that shows a title with a tinted start icon, and a badge area on the right.
 * The `indicatorBadge` and `badge` setters each store their own value and then call `updateBadge`
 * with the other property's current value. That way the badge views always reflect both flags.
 * Initialisation reads the XML attributes and applies them straight to the views. The two
 * properties therefore keep their defaults (false and 0) until code assigns them. Clickability
 * drives a ripple foreground: setting a listener marks the row clickable, and the `setClickable`
 * override adds or removes the foreground.
 */
package ru.renlero.flex.account.presentation.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.getResourceIdOrThrow
import androidx.viewbinding.ViewBindings
import databinding.ProfileItemBinding
import app.rx2.getColor
import app.rx2.getSelectableItemBackground
import app.rx2.layoutInflater
import res.Styleables
import ru.renlero.flex.R

class ProfileItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    private val binding: ProfileItemBinding
    var indicatorBadge: Boolean = false
        set(value) {
            field = value
            updateBadge(badge, value)
        }
    var badge: Int = 0
        set(value) {
            field = value
            updateBadge(value, indicatorBadge)
        }

    init {
        layoutInflater.inflate(R.layout.view_profile_item, this)
        // The arrow is only checked for presence; it is not stored in the binding.
        ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.image_arrow)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_arrow))
        val imageNotificationBadge = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.image_notification_badge)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_notification_badge))
        val textName = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.text_name)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.text_name))
        val textNotificationCount = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.text_notification_count)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.text_notification_count))
        binding = ProfileItemBinding(this, imageNotificationBadge, textName, textNotificationCount)

        context.obtainStyledAttributes(attrs, Styleables.ProfileItemView).apply {
            // Attribute indices: 0 - start drawable, 1 - indicator badge flag, 2 - badge count, 3 - title
            val useIndicatorBadge = getBoolean(1, false)
            updateBadge(getInt(2, 0), useIndicatorBadge)

            binding.textName.apply {
                text = getText(3)
                // `getResourceIdOrThrow` throws if the start-drawable attribute is absent, so
                // every use in XML must supply it. The drawable goes into the left slot, which
                // `firstOrNull` then picks up for tinting with SRC_IN.
                setCompoundDrawablesWithIntrinsicBounds(getResourceIdOrThrow(0), 0, 0, 0)
                compoundDrawables.firstOrNull()?.setColorFilter(
                    PorterDuffColorFilter(getColor(R.color.textColorPrimary, context), PorterDuff.Mode.SRC_IN)
                )
            }

            recycle()
        }

        // This replaces any background given in XML with the secondary background color.
        setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundSecondary))
    }

    /**
     * The indicator flag takes priority over the count. For example, (5, true) shows only the
     * badge image, and (3, false) shows the image plus the text "3". A count of 0 or below without
     * the flag hides both views.
     */
    fun updateBadge(count: Int, indicatorBadge: Boolean) {
        when {
            indicatorBadge -> {
                binding.textNotificationCount.visibility = View.GONE
                binding.imageNotificationBadge.visibility = View.VISIBLE
            }
            count > 0 -> {
                binding.textNotificationCount.visibility = View.VISIBLE
                binding.textNotificationCount.text = count.toString()
                binding.imageNotificationBadge.visibility = View.VISIBLE
            }
            else -> {
                binding.textNotificationCount.visibility = View.GONE
                binding.imageNotificationBadge.visibility = View.GONE
            }
        }
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // The foreground ripple appears only when the row is both clickable and has a listener.
        // Making it clickable without a listener leaves no foreground.
        foreground =
            if (clickable && hasOnClickListeners()) context.getSelectableItemBackground() else null
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // This runs after the super call, so `hasOnClickListeners` already reflects `l`. Passing
        // null makes the row unclickable and clears the foreground.
        isClickable = l != null
    }
}
