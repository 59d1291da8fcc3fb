/*
 * A compound view that inflates a layout holding a badge image and an action image button, then
 * binds them into an ItemsHolder. It applies the icon, button tint and badge color from XML
 * attributes. The public setters write straight to the inner views, and click listeners go to the
 * action button instead of this frame.
 */
package ru.renlero.flex.selfreg.base.presentation.view.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.getResourceIdOrThrow
import androidx.viewbinding.ViewBindings
import app.binding2.ItemsHolder
import app.view.getColorCompat
import app.view.layoutInflaterOf
import ru.renlero.flex.R

class SelfRegBadgedImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: ItemsHolder

    init {
        layoutInflaterOf(this).inflate(R.layout.view_badged_image_button, this)
        // A missing child view fails immediately with a NullPointerException that names the
        // resource id.
        val imageBadge = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.image_badge)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_badge))
        val imageButtonAction = ViewBindings.findChildViewById<AppCompatImageButton>(this, R.id.image_button_action)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.image_button_action)
            )
        binding = ItemsHolder(this, imageBadge, imageButtonAction)

        // Without attributes, nothing is applied and the layout's own icon and tints stay.
        if (attrs != null) {
            // These defaults are used only when the matching tint attribute is absent.
            val defaultButtonTint = getColorCompat(R.color.textColorPrimaryNegative, context)
            val defaultBadgeTint = getColorCompat(R.color.colorPrimary, context)

            context.obtainStyledAttributes(attrs, R.styleable.SelfRegBadgedImageButton).apply {
                // buttonIcon is mandatory: getResourceIdOrThrow throws if the attribute is not
                // set.
                setButtonIcon(getResourceIdOrThrow(R.styleable.SelfRegBadgedImageButton_buttonIcon))
                setButtonTint(getColor(R.styleable.SelfRegBadgedImageButton_buttonTint, defaultButtonTint))
                setBadgeColor(getColor(R.styleable.SelfRegBadgedImageButton_badgeColor, defaultBadgeTint))
            }.recycle()
        }
    }

    fun setBadgeColor(@ColorInt color: Int) {
        // A single-color tint list gives the badge the same color in every view state.
        binding.imageBadge.imageTintList = ColorStateList.valueOf(color)
    }

    fun setButtonIcon(@DrawableRes imageId: Int) {
        binding.imageButtonAction.setImageResource(imageId)
    }

    fun setButtonTint(@ColorInt color: Int) {
        binding.imageButtonAction.imageTintList = ColorStateList.valueOf(color)
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // The listener is attached to the inner action button rather than to this frame.
        binding.imageButtonAction.setOnClickListener(onClickListener)
    }
}
