package app.label

import android.view.View
import app.lifecycle.CellStyles
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ui.layout.Boundary

/** Shows a server-driven label (text, line limit, truncation, tags, icon side and tint) as a view's title or subtitle. */
object AtomLabelBinder {
    fun bindTitle(mainView: TitleSubtitleLabels, commonAtomLabelDTO: CommonAtomLabelDTO) = with(commonAtomLabelDTO) {
        mainView.titleTagSupported = isTagSupported == true
        mainView.titleText = text
        mainView.titleNumberOfLines = maxLines ?: Int.MAX_VALUE
        mainView.titleTruncatingMode = truncatingMode
        mainView.setTitleIconSide(iconSide())
        iconColor(mainView)?.let(mainView::setTitleIconColor)
    }

    fun bindSubtitle(mainView: TitleSubtitleLabels, atomDTO: CommonAtomLabelDTO) = with(atomDTO) {
        mainView.subtitleTagSupported = isTagSupported == true
        mainView.subtitleText = text
        mainView.subtitleNumberOfLines = maxLines ?: Int.MAX_VALUE
        mainView.subtitleTruncatingMode = truncatingMode
        mainView.setSubtitleIconSide(iconSide())
        iconColor(mainView)?.let(mainView::setSubtitleIconColor)
    }

    private fun CommonAtomLabelDTO.iconSide() =
        if (iconPosition == CommonAtomLabelDTO.IconPosition.END) Boundary.END else Boundary.START

    private fun CommonAtomLabelDTO.iconColor(mainView: TitleSubtitleLabels): Int? =
        (mainView as? View)?.let { CellStyles.resolveColor(it.context, iconTint) }
}
