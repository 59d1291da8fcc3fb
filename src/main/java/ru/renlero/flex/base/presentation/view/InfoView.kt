/*
 * Inflates a message panel into this layout: an action button, an icon, a message text and a
 * background view. Construction stops with an exception if any of them is missing. Styled
 * attributes supply the message text and colour, optional button text (which also shows the
 * button), the icon and its tint, and a background tint that falls back to a resolved colour.
 * Later setters change the same child views. Click listeners and background colour are sent to the
 * button and the background child, not to the layout itself.
 */
package ru.renlero.flex.base.presentation.view

import android.content.Context
import android.graphics.PorterDuff
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings as ChildViews
import app.rx2.layoutInflater
import app.rx2.resolveColor
import app.rx2.tint
import app.rx2.tintImage
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.button.Button
import ui.binding2.ElreRelViewModel

/**
 * Вью с сообщением
 */

class InfoView : ConstraintLayout {

    /**
     * Holds the four child views found during construction; every setter works through it.
     */
    private val binding: ElreRelViewModel

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs, 0) {
        layoutInflater.inflate(R.layout.view_info, this)

        val button = ChildViews.findChildViewById(this, R.id.button_action) as Button?
        val icon = ChildViews.findChildViewById(this, R.id.image_icon) as AppCompatImageView?
        val message = ChildViews.findChildViewById(this, R.id.text_message) as AppCompatTextView?
        val background = ChildViews.findChildViewById<View>(this, R.id.view_background)
        if (button == null || icon == null || message == null || background == null) {
            // When several views are missing, the first one found in the order button, icon,
            // message, background is reported.
            val missingId =
                if (button == null) R.id.button_action
                else if (icon == null) R.id.image_icon
                else if (message == null) R.id.text_message
                else R.id.view_background
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        binding = ElreRelViewModel(this, button, icon, message, background)

        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.InfoView)

        // A missing attribute gives null, which leaves the message empty.
        val msg = styledAttributes.getString(4)
        message.text = msg
        // The colour is applied only when the attribute is present, so opaque white is applied too.
        val textColor = styledAttributes.getColor(5, -1)
        if (styledAttributes.hasValue(5)) {
            message.setTextColor(textColor)
        }
        // The button is only made visible when button text is given; otherwise its visibility from
        // the layout stays as it is.
        val buttonText = styledAttributes.getString(1)
        if (buttonText != null) {
            button.text = buttonText
            button.visibility = View.VISIBLE
        }
        // Without an icon attribute, a fixed default icon is used.
        val icoRes = styledAttributes.getDrawable(2)
        if (icoRes != null) {
            icon.setImageDrawable(icoRes)
        } else {
            icon.setImageResource(R.drawable.ic_task_state_trouble)
        }

        // The -1 default never reaches the image, because the filter is only applied when the
        // attribute has a value.
        val iconTint = styledAttributes.getColor(3, -1)
        if (styledAttributes.hasValue(3)) {
            icon.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        }

        val frameBackgroundColor = styledAttributes.getColor(0, resolveColor(R.color.ozOrangeLight, context))
        // The tint goes on the background child's drawable, not on this layout's own background.
        val backgroundDrawable = binding.background.background
        backgroundDrawable.tint(frameBackgroundColor)

        styledAttributes.recycle()
    }

    /**
     * Overridden so that a colour set on the panel tints the background child's drawable instead
     * of replacing this layout's background.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        binding.background.background.tint(color)
    }

    /**
     * Setting button text also shows the button, just as the button-text attribute does at
     * construction.
     */
    fun setButtonText(@StringRes textId: Int) {
        binding.button.setVisibility(android.view.View.VISIBLE)
        binding.button.setText(textId)
    }

    /**
     * GONE, not INVISIBLE, so a hidden button takes no space in the layout.
     */
    fun setButtonVisible(isVisible: Boolean) {
        binding.button.setVisibility(if (isVisible) android.view.View.VISIBLE else android.view.View.GONE)
    }

    fun setText(text: String) {
        binding.message.setText(text)
    }
    /**
     * Sets LinkMovementMethod so that clickable spans respond to taps; the other overloads leave
     * any movement method set earlier in place.
     */
    fun setText(spannedText: SpannedString) {
        val messageView = binding.message
        messageView.movementMethod = LinkMovementMethod.getInstance()

        messageView.setText(spannedText)
    }

    fun setText(textId: Int) {
        binding.message.setText(textId)
    }

    fun setIcon(@DrawableRes drawableId: Int) {
        binding.icon.setImageResource(drawableId)
    }

    fun setIconTint(@ColorInt color: Int) {
        binding.icon.tintImage(color)
    }

    /**
     * Clicks are taken only by the action button, not by the whole panel.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }
}
