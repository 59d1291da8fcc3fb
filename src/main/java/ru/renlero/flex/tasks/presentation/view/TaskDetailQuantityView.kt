/*
 * A dashed, padded box that shows weight, item and cargo counts with an info icon. The icon, its
 * tint and the text color come from XML attributes in `init`. `setQuantity` later fills or hides
 * each count. `setIcon` and `setIconTint` can replace the icon or its tint after inflation.
 */
package ru.renlero.flex.tasks.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.TaskDetailQuantityBinding
import app.rx2.getColor
import app.rx2.getDimensionPixelSize
import app.rx2.layoutInflater
import app.rx2.setTextOrHide
import app.rx2.tintDrawables
import app.rx2.tintImage
import kotlin.jvm.JvmOverloads
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData

class TaskDetailQuantityView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null
) : ConstraintLayout(ctx, set, 0) {

    /**
     * Inflating with `this` as parent attaches the layout's views to this ConstraintLayout.
     */
    private val binding =
        TaskDetailQuantityBinding.inflate(layoutInflater, this)

    init {
        context.obtainStyledAttributes(set, R.styleable.TaskDetailQuantityView).apply {
            // Attributes are read by index within the styleable, so index 3 is the text color.
            // Without it, the tertiary text color is used.
            val color = getColor(3, R.color.textColorTertiary.getColor(context))
            // The weight view is not recolored here; only name, items and cargos are.
            binding.viewTaskDetailQuantityName.setTextColor(color)
            binding.viewTaskDetailQuantityItems.setTextColor(color)
            binding.viewTaskDetailQuantityCargos.setTextColor(color)
            // During construction the view has no parent, so `rootView` is this view itself.
            rootView.background = androidx.core.content.ContextCompat.getDrawable(rootView.context, R.drawable.bg_dashed)
            val paddingBackground = R.dimen.padding_16dp.getDimensionPixelSize(rootView.context)
            rootView.setPadding(paddingBackground, paddingBackground, paddingBackground, paddingBackground)

            // `getDrawable` returns null when index 1 is not set, which selects the default
            // `ic_info` icon.
            val iconDrawable = getDrawable(1)
            if (iconDrawable != null) {
                binding.imageTaskDetailQuantityInfo.setImageDrawable(iconDrawable)
            } else {
                binding.imageTaskDetailQuantityInfo.setImageResource(R.drawable.ic_info)
            }

            // The tint is applied only when the attribute is present, so opaque white is applied too.
            val iconTint = getColor(2, -1)
            if (hasValue(2)) {
                binding.imageTaskDetailQuantityInfo.setColorFilter(iconTint, android.graphics.PorterDuff.Mode.SRC_IN)
            }

            // The TypedArray must be recycled once all attributes are read; it is not touched
            // afterwards.
            recycle()
        }
    }

    /**
     * Each text is set or its view hidden on its own. A null `cargosIconRes` leaves the cargos
     * drawables' current tint unchanged.
     */
    fun setQuantity(quantity: TaskDetailQuantityData) {
        binding.viewTaskDetailWeightCargos.setTextOrHide(quantity.weightKgText)
        binding.viewTaskDetailQuantityItems.setTextOrHide(quantity.itemsQuantityText)
        binding.viewTaskDetailQuantityCargos.setTextOrHide(quantity.cargosQuantityText)
        quantity.cargosIconRes?.let { binding.viewTaskDetailQuantityCargos.tintDrawables(it) }
    }

    /**
     * Forces the icon visible, in case it was hidden earlier.
     */
    fun setIcon(@DrawableRes drawableRes: Int){
        binding.imageTaskDetailQuantityInfo.apply {
            visibility = View.VISIBLE
            setImageResource(drawableRes)
        }
    }

    fun setIconTint(@ColorInt color: Int){
        binding.imageTaskDetailQuantityInfo.tintImage(color)
    }
}
