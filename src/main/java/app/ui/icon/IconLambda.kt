/*
 * Stores every argument of one drawIcon call so the call can be replayed later with a supplied
 * Composer.
 */
package app.ui.icon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.shape.Badge
import app.shape.CornerShape
import app.shape.IconSize
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Restart block that re-invokes drawIcon with the captured arguments.
class IconLambda(
    @JvmField val modifier: Modifier,
    @JvmField val content: Badge,
    @JvmField val image: androidx.compose.ui.graphics.painter.Painter?,
    @JvmField val shape: CornerShape?,
    @JvmField val showOverlay: Boolean,
    val background: Color?,
    @JvmField val size: IconSize,
    @JvmField val changed: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * changedArg is ignored. The stored changed flags are passed on with their lowest bit set,
     * whatever the caller supplies.
     */
    override fun invoke(composer: Composer?, changedArg: Int) {
        val restart: @Composable () -> Unit = { drawIcon(modifier, content, image, shape, showOverlay, background, size) }
        @Suppress("UNCHECKED_CAST")
        (restart as Function2<Composer?, Int, Unit>).invoke(composer, changed or 1)
    }
}
