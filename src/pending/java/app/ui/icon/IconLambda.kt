package app.ui.icon

import e1.f2_2
import e1.j_2
import app.shape.Badge
import app.shape.CornerShape
import app.shape.IconSize
import kotlin.jvm.internal.Lambda
import p1.f_2
import u1.y0_2

// Restart block that re-invokes drawIcon with the captured arguments.
class IconLambda(
    @JvmField val modifier: f_2,
    @JvmField val content: Badge,
    @JvmField val image: x1.b_2?,
    @JvmField val shape: CornerShape?,
    @JvmField val showOverlay: Boolean,
    @JvmField val background: y0_2?,
    @JvmField val size: IconSize,
    @JvmField val changed: Int
) : Lambda<Unit>(2), Function2<j_2?, Int, Unit> {

    /**
     * changedArg goes unused, and the captured changed is passed with its lowest bit set.
     */
    override fun invoke(composer: j_2?, changedArg: Int) {
        drawIcon(modifier, content, image, shape, showOverlay, background, size, composer, f2_2.a(changed or 1))
    }
}
