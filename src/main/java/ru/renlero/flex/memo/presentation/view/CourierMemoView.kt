/*
 * A custom ConstraintLayout that shows a courier memo as a title view and a collapsible text view
 * below it. Assigning text switches the title between two states: an empty memo gets the plus icon
 * with 12dp bottom padding, and any other memo gets the edit icon with 4dp. Lifecycle binding is
 * delegated to LifecycleAwareViewDelegate.
 */
package ru.renlero.flex.memo.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.CourierMemoBinding
import app.rx2.dpToPx
import extensions.getDrawable
import app.rx2.layoutInflater
import app.rx2.setEndDrawable
import app.scan.LifecycleBindable
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.LifecycleAwareViewDelegate

class CourierMemoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0), LifecycleBindable by LifecycleAwareViewDelegate() {

    /**
     * Inflated into this view while it is being constructed, so the text setter can reach the
     * child views at any time.
     */
    private val binding = CourierMemoBinding.inflate(layoutInflater, this)

    // The setter only updates the views; the getter keeps returning the initial value.
    var text: String = ""
        set(value) {
            // Example: "" shows ic_plus with 12dp padding and empty text, while "Call first" shows
            // ic_edit with 4dp padding and that text.
            if (value.isEmpty()) {
                binding.viewCourierMemoTitle.apply {
                    setEndDrawable(getDrawable(R.drawable.ic_plus, context)!!)
                    setPadding(paddingStart, paddingTop, paddingEnd, context.dpToPx(12))
                }
                binding.viewCourierMemoText.setCollapsibleText(value)
            } else {
                setCourierMemoView(value)
            }
        }

    private fun setCourierMemoView(memo: String) {
        with(binding) {
            viewCourierMemoTitle.apply {
                setEndDrawable(getDrawable(R.drawable.ic_edit, context)!!)
                setPadding(paddingStart, paddingTop, paddingEnd, context.dpToPx(4))
            }
            viewCourierMemoText.setCollapsibleText(memo)
        }
    }
}
