package ratio

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view kept at an aspect ratio (width : height). */
open class AspectImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    var isFixedMode: Boolean = false
    var aspectRatio: Ratio = Ratio(1, 1)

    data class Ratio(val width: Int, val height: Int)
}
