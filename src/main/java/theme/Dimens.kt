package theme

import androidx.compose.ui.unit.dp

/** The design system's spacing steps that Compose lists read. */
object Dimens {
    val paddings = Paddings

    object Paddings {
        /** Start and end padding of a list item. */
        val horizontal = 16.dp
    }
}
