/*
 * A bordered ConstraintLayout row with a title, an action label and an icon, filled from styled
 * attributes through an inflated binding. Clickability and a selectable foreground are kept in
 * step: setting a click listener makes the row clickable, and the ripple foreground shows only
 * while the row is clickable and a listener is present. setReadyState moves the row into a fixed
 * approved look.
 */
package ru.renlero.flex.base.presentation.view.button

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.rx2.getColor
import app.rx2.getDimensionPixelSize
import app.rx2.getSelectableItemBackground
import app.rx2.layoutInflater
import app.rx2.setEndDrawable
import app.rx2.tintImage
import geo.styles.GeometryBounds
import ru.renlero.flex.R
import ui.binding2.FillRequiredItemViewBinding

class FillRequiredItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = FillRequiredItemViewBinding.inflate(layoutInflater, this)

    init {
        val padding = R.dimen.padding_16dp.getDimensionPixelSize(context)
        setBackgroundResource(R.drawable.bg_border_rectangle)
        // Keeps the existing horizontal padding and sets the top and bottom padding to 16dp.
        setPadding(paddingLeft, padding, paddingRight, padding)

        with(binding) {
            // Indices 2 and 3 give the title and its end drawable. Indices 0 and 1 give the action
            // text and the icon. A missing drawable leaves the view as inflated.
            val attrs = context.obtainStyledAttributes(attrs, GeometryBounds.actionTitleAttrs)
            textTitle.text = attrs.getString(2)
            attrs.getDrawable(3)?.let { textTitle setEndDrawable it }

            textButtonAction.text = attrs.getString(0)
            attrs.getDrawable(1)?.let { imageIcon.setImageDrawable(it) }

            attrs.recycle()
        }
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // Both conditions are needed. Being clickable without a listener shows no ripple.
        foreground = if (clickable && hasOnClickListeners()) {
            context.getSelectableItemBackground()
        } else {
            null
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // Calling setClickable again once the listener is stored lets the override see
        // hasOnClickListeners() and add the ripple. Passing null turns both clickability and the
        // foreground off.
        isClickable = l != null
    }

    /**
     * Only clickability depends on the argument. The tertiary text color and the approved icon are
     * always applied, and nothing in this class brings back the original look.
     */
    fun setReadyState(isClickable: Boolean) {
        setClickable(isClickable)
        with(binding) {
            textButtonAction.setTextColor(R.color.textColorTertiary.getColor(context))
            imageIcon.run {
                setImageResource(R.drawable.ic_approved)
                tintImage(R.color.accentSecondary)
            }
        }
    }

    fun setActionTitle(@StringRes titleId: Int) {
        binding.textButtonAction.setText(titleId)
    }

    fun setActionTitle(text: String) {
        binding.textButtonAction.text = text
    }

    fun setTextTitle(@StringRes titleId: Int) {
        binding.textTitle.setText(titleId)
    }
}
