package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The design system's control shapes. */
object DsShapes {
    val rounded = RoundedCornerShape(8.dp)
}
