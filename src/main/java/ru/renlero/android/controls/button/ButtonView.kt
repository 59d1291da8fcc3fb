package ru.renlero.android.controls.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** The design system's button. */
open class ButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialButton(context, attrs) {

    fun setTitleText(title: CharSequence?) {
        text = title
    }
}
