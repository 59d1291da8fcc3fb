/*
 * Renders a RadioButtons item as child views inside the binding's root layout: an optional styled
 * title, one SelfRegRadioItemView per point and, in error state, red error text at the bottom.
 * bind removes all children and rebuilds them on each call, then calls bindPayload when the item
 * has an error. bindPayload can also be called alone to refresh the error text and mark every row
 * as errored. Clicks go to onItemSelected, and the holder changes no checked state itself.
 */
package app.forms

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.core.view.isVisible
import app.binding2.LinearBinding
import app.selfreg.view.SelfRegRadioItemView
import ru.renlero.flex.R
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegRadioButtonView
import app.view.dpToPx
import app.selfreg.view.radioButton
import app.selfreg.view.separator

internal class RadioButtonsViewHolder(
    private val binding: LinearBinding,
    val onItemSelected: ((PersonalDataField, String, Boolean) -> Unit)?
) : FormItemViewHolder<RadioButtons>(binding.rootLayout) {

    private val context: Context = binding.root.context
    /**
     * Pixel spacing computed once and reused for the gap between rows without separators, the
     * mirrored title's bottom margin and the error text's top margin.
     */
    private val itemSpacing: Int = context.dpToPx(12)
    private val titleMargin: Int = context.dpToPx(16)

    override fun bind(item: PersonalDataItem) {
        if (item !is RadioButtons) return
        // Removing every child first, including any earlier error text, keeps a reused holder from
        // stacking old rows.
        binding.rootLayout.removeAllViews()
        with(binding.rootLayout) {
            item.title?.let {
                val titleView = AppCompatTextView(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        bottomMargin = if (item.isMirrorView) itemSpacing else titleMargin
                    }
                    setTextAppearance(it.style)
                    text = it.value
                }
                addView(titleView)
            }
            for ((index, point) in item.points.withIndex()) {
                val viewItem = SelfRegRadioItemView(context)
                // A row is checked only when its point value equals the item's value, e.g. value F
                // with points M and F checks only the second row.
                viewItem.setChecked(item.value == point.value)
                viewItem.setTitle(point.title)
                viewItem.binding.separator.isVisible = item.isSeparatorVisible
                // With separators each row has a fixed itemHeight; without them the row wraps its
                // content and gets its spacing from bottom padding.
                viewItem.layoutParams = if (item.isSeparatorVisible) {
                    ViewGroup.MarginLayoutParams(MATCH_PARENT, viewItem.itemHeight)
                } else {
                    ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                val constraint = ConstraintSet().apply {
                    clone(viewItem)

                    val radioButton = viewItem.binding.radioButton.id
                    val text = viewItem.binding.label.id
                    val image = viewItem.binding.image.id

                    // Removes the start and end links copied by clone from all three children, so
                    // the links made below are the only horizontal ones.
                    clear(radioButton, ConstraintSet.END)
                    clear(radioButton, ConstraintSet.START)

                    clear(text, ConstraintSet.END)
                    clear(text, ConstraintSet.START)

                    clear(image, ConstraintSet.END)
                    clear(image, ConstraintSet.START)

                    if (item.isMirrorView) {
                        // Mirrored: radio button at the start, image at the end
                        connect(radioButton, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

                        connect(text, ConstraintSet.START, radioButton, ConstraintSet.END, viewItem.smallSpacing)

                        connect(text, ConstraintSet.END, image, ConstraintSet.START, viewItem.mediumSpacing)
                        connect(image, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, viewItem.largeSpacing)

                        // The label is tied on both sides, so bias 1 pushes it against the image
                        // at the end.
                        setHorizontalBias(text, 1f)
                    } else {
                        connect(image, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

                        connect(text, ConstraintSet.START, image, ConstraintSet.END, viewItem.mediumSpacing)
                        connect(text, ConstraintSet.END, radioButton, ConstraintSet.START, viewItem.mediumSpacing)
                        connect(radioButton, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, viewItem.largeSpacing)

                        setHorizontalBias(text, 0f)
                    }
                }
                constraint.applyTo(viewItem)
                viewItem.setOnClickListener(RadioButtonClickListener(this@RadioButtonsViewHolder, item, point))
                if (item.isError) {
                    (viewItem.binding.radioButton as SelfRegRadioButtonView).showError()
                } else {
                    (viewItem.binding.radioButton as SelfRegRadioButtonView).clearError()
                }
                // Without separators, every row except the last gets a bottom gap, e.g. with three
                // points rows 0 and 1 get 12dp and row 2 gets none.
                if (!item.isSeparatorVisible && index != item.points.lastIndex) {
                    viewItem.setPadding(0, 0, 0,itemSpacing)
                } else {
                    viewItem.setPadding(0, 0, 0,0)
                }
                addView(viewItem)
            }
            // Called after the rows are added so that the error text lands below them.
            if (item.isError) {
                bindPayload(item)
            }
        }
    }

    override fun bindPayload(item: PersonalDataItem) {
        if (item !is RadioButtons) return
        if (!item.isError) return
        with(binding.rootLayout) {
            // An existing error view is found by its id and only its text is replaced, so repeated
            // calls never add a second one.
            val errorViewIndex = children.indexOfFirst { it.id == R.id.radio_button_item_error }
            if (errorViewIndex != -1) {
                (children.elementAt(errorViewIndex) as? AppCompatTextView)?.text = item.errorText
            } else {
                AppCompatTextView(context).apply {
                    id = R.id.radio_button_item_error
                    layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = itemSpacing
                    }
                    setTextAppearance(R.style.TextStyle_Body_M)
                    setTextColor(resources.getColor(R.color.ozRed, context.theme))
                    text = item.errorText
                    addView(this)
                }
            }
            // Marks every row as errored again, because a call made outside bind does not pass
            // through the rows' showError calls.
            children.forEach {
                (it as? SelfRegRadioItemView)?.let { view ->
                    (view.binding.radioButton as SelfRegRadioButtonView).showError()
                }
            }
        }
    }
}
