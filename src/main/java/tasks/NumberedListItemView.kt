/*
 * Shows a list row with its text and its 1-based position among the parent's children. The number
 * is recomputed on every layout from indexOfChild, so it follows changes in child order. The view
 * must sit directly in a ViewGroup.
 */
package tasks

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.rx2.layoutInflater
import ru.renlero.flex.R
import ru.renlero.flex.tasks.databinding.ViewNumberedListItemBinding

class NumberedListItemView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0) {

    private val binding = inflateBinding()

    private fun inflateBinding(): ViewNumberedListItemBinding {
        layoutInflater.inflate(R.layout.view_numbered_list_item, this)
        return ViewNumberedListItemBinding.bind(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // For example, the third child has index 2 and shows 3.
        binding.viewNumberedListItemTextNumber.text = (parent as ViewGroup).indexOfChild(this).inc().toString()
    }

    fun setText(text: String) {
        binding.viewNumberedListItemText.text = text
    }
}
