package ru.renlero.android.controls.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** Design-system button: a MaterialButton whose label the server-driven atoms set. */
open class ButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    fun setTitleText(title: CharSequence?) {
        text = title
    }
}
