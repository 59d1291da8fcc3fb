/*
 * A ConstraintLayout that inflates its own binding and fills title, subtitle, image and
 * update-button visibility from XML attributes once, at construction; afterwards callers can
 * change only the title and attach a click listener.
 */
package ru.renlero.flex.flextasklist.presentation.base

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.rx2.layoutInflater
import ru.renlero.flex.R
import app.binding.EmptyStateViewBinding

class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {

    val binding: EmptyStateViewBinding = EmptyStateViewBinding.inflate(layoutInflater, this)

    init {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.EmptyStateView)

        // Attribute indices: 0 - image, 1 - update button visibility, 2 - subtitle, 3 - title
        binding.textTitleEmptyState.setText(typedArray.getString(3))
        binding.textSubtitleEmptyState.setText(typedArray.getString(2))
        binding.imageEmptyState.setImageDrawable(typedArray.getDrawable(0))
        // 0 and 8 are View.VISIBLE and View.GONE, so the button stays hidden unless the attribute
        // is set to true.
        binding.buttonUpdate.visibility =
            (if (typedArray.getBoolean(1, false)) 0 else 8)
        typedArray.recycle()
    }

    fun setTitle(text: String) {
        binding.textTitleEmptyState.setText(text)
    }

    /**
     * Does not call super, so the listener goes only to the update button and never to this layout
     * itself.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        binding.buttonUpdate.setOnClickListener(clickListener)
    }
}
