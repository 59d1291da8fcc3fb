/*
 * A fixed row cell showing a left icon, a title and a right icon, all taken from the CellView
 * styleable attributes once at construction. The init block inflates the layout into this view,
 * looks up the three children by id and wraps them in CellViewBinding. The private setters then
 * fill those children, so the content cannot change after creation.
 */
package ru.renlero.flex.selfreg.base.presentation.view.cell

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding2.CellViewBinding
import app.rx2.layoutInflater
import ru.renlero.flex.R

class CellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val binding: CellViewBinding

    init {
        this.layoutInflater.inflate(R.layout.view_cell, this)
        // Each lookup throws NullPointerException naming the missing id, so a layout without one
        // of these children fails at inflation.
        val leftIcon = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.left_icon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.left_icon))
        val rightIcon = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.right_icon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.right_icon))
        val title = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
        binding = CellViewBinding(this, leftIcon, rightIcon, title)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CellView)
        // Attribute indices: 0 = left icon, 1 = right icon, 2 = title.
        setLeftIcon(typedArray.getResourceId(0, 0))
        // A missing title attribute shows an empty title, and a missing icon attribute passes
        // resource id 0 to its image view.
        setTitle(typedArray.getString(2) ?: "")
        setRightIcon(typedArray.getResourceId(1, 0))
        typedArray.recycle()
    }

    private fun setLeftIcon(icon: Int) {
        binding.leftIcon.setImageResource(icon)
    }

    private fun setTitle(string: String) {
        binding.title.text = string
    }

    private fun setRightIcon(icon: Int) {
        binding.rightIcon.setImageResource(icon)
    }
}
