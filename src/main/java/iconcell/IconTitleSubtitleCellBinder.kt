/*
 * Fills an icon, title and subtitle cell from label and icon data. The title is always bound. The
 * subtitle and icon are optional, and each one sets its part's visibility from whether it is
 * present.
 */
package iconcell

import app.label.AtomLabelBinder
import app.icon.IconBinder as IconViewBinder
import ru.renlero.android.cell.icon.IconTitleSubtitleCellView
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.app.android.atoms.data.icon.IconDTO

object IconTitleSubtitleCellBinder {
    fun bindCell(
        view: IconTitleSubtitleCellView,
        title: CommonAtomLabelDTO,
        subtitle: CommonAtomLabelDTO?,
        icon: IconDTO?
    ) {
        val mainView = view.mainView
        AtomLabelBinder.bindTitle(mainView, title)
        // Visibility is set on every bind, so a reused cell without a subtitle hides the old one
        // rather than showing it.
        mainView.subtitleVisible = subtitle != null
        if (subtitle != null) {
            AtomLabelBinder.bindSubtitle(mainView, subtitle)
        }

        view.iconVisible = icon != null
        val addonView = view.addonView
        // The addon icon takes its style from the cell preset
        val addonIcon = icon?.copy(style = view.preset.iconPreset.style)
        IconViewBinder.bind(addonView, addonIcon)
    }
}
