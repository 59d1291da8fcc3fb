/*
 * Inflates a fixed empty-state layout into a ConstraintLayout and builds an EmptyStateBinding from
 * its four required child views. It then fills the title, subtitle, image and update-button
 * visibility from XML attributes. The title can be replaced later through setTitle, and click
 * listeners set on the view go to the update button instead.
 */
package ru.renlero.flex.statistics.presentation.base

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.rx2.layoutInflater

import databinding.EmptyStateBinding

import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.button.Button

class EmptyStateView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet, 0) {

    val binding: EmptyStateBinding

    init {
        layoutInflater.inflate(R.layout.view_empty_state, this)

        // Each lookup throws if the layout lacks that id, so a renamed or removed view fails here
        // at construction.
        val buttonUpdate: Button = findRequiredViewAsType(R.id.button_update)
        val imageEmptyState: AppCompatImageView = findRequiredViewAsType(R.id.image_empty_state)
        val textSubtitle: AppCompatTextView = findRequiredViewAsType(R.id.text_subtitle_empty_state)
        val textTitle: AppCompatTextView = findRequiredViewAsType(R.id.text_title_empty_state)
        binding = EmptyStateBinding(this, buttonUpdate, imageEmptyState, textSubtitle, textTitle)
        // Attribute indices within R.styleable.EmptyStateView
        context.obtainStyledAttributes(attributeSet, R.styleable.EmptyStateView).apply {
            textTitle.text = getString(3)
            textSubtitle.text = getString(2)
            imageEmptyState.setImageDrawable(getDrawable(0))
            // The button stays hidden unless the boolean attribute is present and true.
            buttonUpdate.visibility = if (getBoolean(1, false)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Recycling returns the TypedArray, so every attribute must be read before this call.
            recycle()
        }
    }

    private fun <T : View> findRequiredViewAsType(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    fun setTitle(title: String) {
        binding.textTitleEmptyState.text = title
    }

    /**
     * Overridden so that a listener attached to the whole view fires only for the update button,
     * and taps elsewhere do nothing.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.buttonUpdate.setOnClickListener(listener)
    }
}
