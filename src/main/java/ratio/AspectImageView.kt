package ratio

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.ratio.AspectRatio
import app.ui.ratio.CornerRadius

/** Image view that keeps [aspectRatio]; in fixed mode subclasses measure it themselves. */
open class AspectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var isFixedMode: Boolean = false

    var aspectRatio: AspectRatio = AspectRatio.RATIO_1_1

    /** Whether a dark veil is drawn over the image. */
    var hasParanja: Boolean = false

    var cornerRadius: CornerRadius = CornerRadius.NO_RADIUS

    var imageBackgroundColor: Int = 0
        set(value) {
            field = value
            setBackgroundColor(value)
        }
}
