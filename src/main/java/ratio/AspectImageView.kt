package ratio

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.ratio.AspectRatio

/** Image view that keeps [aspectRatio]; in fixed mode subclasses measure it themselves. */
open class AspectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var isFixedMode: Boolean = false

    var aspectRatio: AspectRatio = AspectRatio.RATIO_1_1
}
