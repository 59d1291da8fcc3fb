/*
 * A reusable row view for personal data that shows an icon, a title and a value, plus an optional
 * info icon. It inflates its layout into itself, checks that the four child views exist, and keeps
 * them in a binding object. Icon, title and info-icon visibility come from XML attributes. The
 * value text is read and written through the `value` property. Clicks on the info icon reach
 * `onInfoClick` only after `reset` runs. Setting a click listener on the whole row also switches
 * its touch-feedback background.
 */
package ru.renlero.flex.account.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import databinding.PersonalDataItemBinding
import app.rx2.clicks2
import app.rx2.layoutInflater
import app.scan.LifecycleBindable
import res.Styleables
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.LifecycleAwareViewDelegate

class PersonalDataItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs, 0), LifecycleBindable by LifecycleAwareViewDelegate() {

    private val binding: PersonalDataItemBinding
    var onInfoClick: (() -> Unit)? = null
    /**
     * Has no backing field: the getter reads back whatever the value TextView currently shows.
     */
    var value: String
        get() = binding.textValue.text.toString()
        set(value) {
            binding.textValue.text = value
        }

    init {
        // The children are attached to this layout, so the lookups below must come after this call
        // to find anything.
        layoutInflater.inflate(R.layout.view_personal_data_item, this)
        // Each lookup fails fast with an exception naming the missing resource ID, so the layout
        // must keep all four IDs.
        val imageIcon = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.image_icon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_icon))
        val imageInfo = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.image_info)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_info))
        val textTitle = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.text_title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.text_title))
        val textValue = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.text_value)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.text_value))
        binding = PersonalDataItemBinding(this, imageIcon, imageInfo, textTitle, textValue)

        // When attrs is null, the defaults apply: the info icon stays hidden, the icon drawable is
        // null and the title is empty.
        context.obtainStyledAttributes(attrs, Styleables.PersonalDataItemView).apply {
            // Attribute indices: 0 - info button visibility, 1 - icon, 2 - title
            val hasInfoButton = getBoolean(0, false)
            binding.imageInfo.isVisible = hasInfoButton
            binding.imageIcon.setImageDrawable(getDrawable(1))
            binding.textTitle.text = getText(2)
            // The typed array must be recycled once and not read after this point.
            recycle()
        }
    }

    // Subscribes the info icon clicks for the bound lifecycle
    override fun reset() {
        // The current `onInfoClick` reference is passed in at this moment, so assigning a new
        // lambda later has no effect until `reset` runs again.
        binding.imageInfo.clicks2(onInfoClick).let(::bindDestroyDisposable)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // A non-null listener gets the theme's `selectableItemBackground` for touch feedback.
        // Passing null removes the background entirely, including one set in XML.
        background =
            if (l != null) {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.selectableItemBackground, typedValue, true)
                ContextCompat.getDrawable(context, typedValue.resourceId)
            } else
                null
    }
}
