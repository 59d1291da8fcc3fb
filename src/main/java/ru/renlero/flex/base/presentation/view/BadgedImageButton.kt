/*
 * Inflates a layout into this frame, finds a badge image and an action image button, stops with an
 * exception if either is missing, and keeps both in binding. When attributes are given, the icon,
 * button tint and badge colour are read from the BadgedImageButton styleable and applied through
 * the same public setters that callers use. Click listeners go to the inner button instead of the
 * frame.
 */
package ru.renlero.flex.base.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings as ChildViews
import app.rx2.layoutInflater
import app.rx2.resolveColor
import ru.renlero.flex.R
import androidx.core.content.res.getResourceIdOrThrow
import ui.binding2.ClosedTaskAdapter

/**
 * Кнопка с маркером
 */

class BadgedImageButton : FrameLayout {

    /**
     * Set once in the two-argument constructor, which the one-argument constructor also runs, so
     * it is ready before any setter is called.
     */
    val binding: ClosedTaskAdapter

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {

        layoutInflater.inflate(R.layout.view_badged_image_button, this)

        // A missing child gives null here instead of failing at once, so the check below can
        // report which ID was absent.
        val badge = ChildViews.findChildViewById(this, R.id.image_badge) as AppCompatImageView?
        val button = ChildViews.findChildViewById(this, R.id.image_button_action) as AppCompatImageButton?
        if (badge == null || button == null) {
            // When both views are missing, the badge ID is the one reported, because it is tested
            // first.
            val missingId =
                if (badge == null) R.id.image_badge else R.id.image_button_action
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        binding = ClosedTaskAdapter(this, badge, button)

        // When the view is built without attributes, no icon, tint or badge colour is applied and
        // the layout's own values stay.
        attrs?.let {
            val defaultButtonTint = resolveColor(R.color.textColorPrimaryNegative, context)
            val defaultBadgeColor = resolveColor(R.color.colorPrimary, context)

            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.BadgedImageButton)

            // getResourceIdOrThrow throws when index 1 has no value, so an XML declaration without
            // the icon attribute fails to inflate.
            setButtonIcon(styledAttributes.getResourceIdOrThrow(1))
            setButtonTint(styledAttributes.getColor(2, defaultButtonTint))
            setBadgeColor(styledAttributes.getColor(0, defaultBadgeColor))

            styledAttributes.recycle()
        }
    }

    fun setBadgeColor(@ColorInt color: Int) {
        binding.badge.imageTintList = ColorStateList.valueOf(color)
    }

    fun setButtonIcon(@DrawableRes imageId: Int) {
        binding.button.setImageResource(imageId)
    }

    fun setButtonTint(@ColorInt color: Int) {
        binding.button.imageTintList = ColorStateList.valueOf(color)
    }

    /**
     * Only the inner button gets the listener, so taps on the frame outside the button do not fire
     * it.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        binding.button.setOnClickListener(onClickListener)
    }
}
