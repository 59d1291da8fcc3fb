package buttons

import android.content.Context
import androidx.appcompat.widget.AppCompatImageButton
import ui.button2.TextSize

/** The sheet's close (cross) button. */
class CloseButton(context: Context) : AppCompatImageButton(context) {
    fun setPreset(size: TextSize) = Unit

    fun setIcon(resId: Int) = setImageResource(resId)
}
