package app.label

import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ui.layout.Boundary

/** A view with a title and a subtitle label, as the cell and control views show them. */
interface TitleSubtitleLabels {
    var titleText: CharSequence
    var titleNumberOfLines: Int
    var titleTagSupported: Boolean
    var titleTruncatingMode: CommonAtomLabelDTO.LabelTruncatingMode?
    var subtitleText: CharSequence?
    var subtitleNumberOfLines: Int
    var subtitleTagSupported: Boolean
    var subtitleTruncatingMode: CommonAtomLabelDTO.LabelTruncatingMode?
    var subtitleVisible: Boolean

    fun setTitleIconSide(position: Boundary)
    fun setSubtitleIconSide(position: Boundary)
    fun setTitleIconColor(color: Int)
    fun setSubtitleIconColor(color: Int)
}
