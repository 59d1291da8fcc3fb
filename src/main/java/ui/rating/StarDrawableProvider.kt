/*
 * Supplies the rating bar's star icon as a drawable. The icon is tinted with a theme-resolved
 * color and given square bounds of starSize pixels, and the provider is a function object usable
 * wherever a Drawable supplier is expected.
 */
package ui.rating

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt
import ru.renlero.android.uikit.view.atoms.rating.VectorRatingBar
import ru.renlero.flex.R

public class StarDrawableProvider(private val bar: VectorRatingBar) : () -> Drawable? {
  override fun invoke(): Drawable? {
    val resources = bar.resources

    // Returns null when getDrawable yields nothing; the tint and bounds then never run.
    return ResourcesCompat.getDrawable(resources, bar.starIcon,
        bar.context.theme)?.apply {
      setTint(bar.resources.getColor(R.color.oz_semantic_bg_secondary, bar.context.theme))
      // starSize is rounded to the nearest int, e.g. 23.5 gives bounds 0, 0, 24, 24.
      setBounds(0, 0, bar.starSize.roundToInt(), bar.starSize.roundToInt())
    }
  }
}
