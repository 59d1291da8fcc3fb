/*
 * A cell with an icon, a title and a subtitle whose content is set from code only, since no XML
 * attributes are read. The init block inflates the layout into this view, finds the three children
 * by id, throwing if one is absent, and wraps them in GiveoutRejectedBinding.
 */
package ru.renlero.flex.selfreg.base.presentation.view.cell

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding2.GiveoutRejectedBinding
import app.rx2.layoutInflater
import ru.renlero.flex.R

class TitleSubtitleCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val binding: GiveoutRejectedBinding

    init {
        this.layoutInflater.inflate(R.layout.view_title_subtitle_cell, this)
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.icon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.icon))
        val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.subtitle)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.subtitle))
        val title = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
        binding = GiveoutRejectedBinding(this, icon, subtitle, title, 0)
    }

    fun setIcon(icon: Int) {
        binding.iconView.setImageResource(icon)
    }

    /**
     * Both text setters take string resource ids and resolve them through the context, so plain
     * strings cannot be passed. The subtitle is written to the binding's quantityView.
     */
    fun setSubtitle(subtitle: Int) {
        binding.quantityView.text = context.getString(subtitle)
    }

    fun setTitle(title: Int) {
        binding.titleView.text = context.getString(title)
    }
}
