package app.label

import app.lifecycle.CellStyles
import icon.size.CheckboxMainView
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ui.layout.Boundary

/** Shows a server-driven label (text, line limit, truncation, tags, icon side and tint) as a view's title or subtitle. */
object AtomLabelBinder {
    fun bindTitle(mainView: CheckboxMainView, commonAtomLabelDTO: CommonAtomLabelDTO) = with(commonAtomLabelDTO) {
        mainView.titleTagSupported = isTagSupported == true
        mainView.titleText = text
        mainView.titleNumberOfLines = maxLines ?: Int.MAX_VALUE
        mainView.titleTruncatingMode = truncatingMode
        mainView.setTitleIconSide(iconSide())
        iconColor(mainView)?.let(mainView::setTitleIconColor)
    }

    /** A missing subtitle clears the subtitle text. */
    fun bindSubtitle(mainView: CheckboxMainView, atomDTO: CommonAtomLabelDTO?) {
        if (atomDTO == null) return mainView.setSubtitleText(null)
        bindSubtitleLabel(mainView, atomDTO)
    }

    private fun bindSubtitleLabel(mainView: CheckboxMainView, atomDTO: CommonAtomLabelDTO) = with(atomDTO) {
        mainView.subtitleTagSupported = isTagSupported == true
        mainView.subtitleText = text
        mainView.subtitleNumberOfLines = maxLines ?: Int.MAX_VALUE
        mainView.subtitleTruncatingMode = truncatingMode
        mainView.setSubtitleIconSide(iconSide())
        iconColor(mainView)?.let(mainView::setSubtitleIconColor)
    }

    private fun CommonAtomLabelDTO.iconSide() =
        if (iconPosition == CommonAtomLabelDTO.IconPosition.END) Boundary.END else Boundary.START

    private fun CommonAtomLabelDTO.iconColor(mainView: CheckboxMainView): Int? =
        CellStyles.resolveColor(mainView.context, iconTint)
}
