package sheetbinding

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/** Binding of sheet_view: the card and its content container. */
class ImagePickerPlaceholderBinding(
    val root: FrameLayout,
    val cardContainer: MaterialCardView,
    val contentContainer: ConstraintLayout,
    val frame: FrameLayout,
)
