/*
 * Text badge whose constructor fixes its caption style, badge background, negative primary text
 * colour and a 1.33 line-spacing multiplier; it has no other behaviour.
 */
package ru.renlero.flex.tasks.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.rx2.getColor
import ru.renlero.flex.R

class OrderStatusBadge @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, 0) {

    init {
        setTextAppearance(R.style.TextStyle_Caption)
        setBackgroundResource(R.drawable.bg_status_badge)
        setTextColor(getColor(R.color.textColorPrimaryNegative, getContext()))
        setLineSpacing(0f, 1.33f)
    }
}
