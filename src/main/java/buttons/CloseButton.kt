/*
 * Image button that records a text-size preset and sets its icon from a drawable resource; the
 * preset is only stored, not applied to the view here.
 */
package buttons

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import ui.button2.TextSize

/** Round icon button that closes a sheet or screen. */
class CloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageButton(context, attrs) {

    var preset: TextSize? = null
        private set

    fun setPreset(size: TextSize) {
        preset = size
    }

    fun setIcon(@DrawableRes res: Int) {
        setImageResource(res)
    }
}
