/*
 * Holds the attribute list the binder reads from text styles. It also offers a view extension that
 * binds through AtomBinder with a QuameToBinder factory, and a converter from optional spacing to
 * whole pixels.
 */
package quameto

import app.action.Action
import android.content.res.Resources
import app.atoms.AtomBinder
import ru.renlero.android.atom.text.QuameToV2View
import ru.renlero.app.android.atoms.data.cell.CommonCellSettings
import ru.renlero.app.android.atoms.data.text.TextDTO
import ru.renlero.flex.R

// Sorted, as obtainStyledAttributes expects
val textAttrs = intArrayOf(
    android.R.attr.textAppearance,
    android.R.attr.paddingTop,
    android.R.attr.paddingBottom,
    android.R.attr.textAllCaps,
    R.attr.paragraphSpacing,
).also { it.sort() }

fun QuameToV2View.bindQuameTo(
    dto: TextDTO,
    function: ((Action) -> Unit)?,
) {
    // The factory creates a QuameToBinder for this view.
    AtomBinder.bind(
        this,
        dto,
        { QuameToBinder(this) },
        function,
    )
}

/**
 * A null spacing or dimenRes uses dimen_0. The float from getDimension is truncated, so 12.75
 * becomes 12.
 */
fun Resources.resolveDimension(size: CommonCellSettings.Spacing?): Int {
    return getDimension(size?.dimenRes ?: R.dimen.dimen_0).toInt()
}
