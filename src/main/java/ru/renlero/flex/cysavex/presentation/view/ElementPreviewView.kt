/*
 * Shows a preview box with a priced look or an empty look. showText picks the background, the
 * price text and which view group is visible, based only on whether the text is empty.
 */
package ru.renlero.flex.cysavex.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.rx2.layoutInflater
import rejectcausebinding.ViewElementPreviewBinding
import ru.renlero.flex.R

class ElementPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    val binding = ViewElementPreviewBinding.inflate(layoutInflater, this, true)

    /**
     * For example, showText("") sets the dashed background and an empty price text, and shows only
     * groupWithoutPrice.
     */
    fun showText(text: String) {
        val hasPrice = text.isNotEmpty()
        binding.root.setBackgroundResource(if (hasPrice) R.drawable.bg_border_rectangle else R.drawable.bg_dashed)
        binding.textPrice.text = text
        binding.groupWithPrice.isVisible = hasPrice
        binding.groupWithoutPrice.isVisible = !hasPrice
    }
}
