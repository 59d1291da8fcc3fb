/*
 * Binds label DTOs onto a CheckboxMainView: text, line limit, truncation, color, icon and test id.
 * The title binding needs a DTO. The subtitle binding accepts null, which resets tag support,
 * text, truncation mode and content description but leaves the line count, color and icon
 * untouched. Colors come from a theme attribute name, with a fallback color resource.
 */
package app.label

import androidx.core.content.ContextCompat
import app.lifecycle.CellStyles
import app.ui.extensions.resolveDrawableId
import icon.size.CheckboxMainView
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.flex.R
import ui.layout.Boundary

/** The two label bindings below in the form the cell and button holders call them. */
object AtomLabelBinder {
    fun bindTitle(mainView: CheckboxMainView, commonAtomLabelDTO: CommonAtomLabelDTO) = mainView.bindTitle(commonAtomLabelDTO)

    fun bindSubtitle(mainView: CheckboxMainView, atomDTO: CommonAtomLabelDTO?) = mainView.bindSubtitle(atomDTO)
}

fun CheckboxMainView.bindSubtitle(dto: CommonAtomLabelDTO?) {
    // The == true comparison turns a null DTO or a null flag into false.
    subtitleTagSupported = dto?.isTagSupported == true
    subtitleText = dto?.text
    // If maxLines is absent, the previously set line count stays in place.
    dto?.maxLines?.let { subtitleNumberOfLines = it.toInt() }
    subtitleTruncatingMode = dto?.truncatingMode
    dto?.let {
        setSubtitleTextColor(
            1f,
            ContextCompat.getColor(
                context,
                CellStyles.getColorRes(
                    context,
                    attr = dto.textColor ?: "textSecondary"
                ) ?: R.color.text_secondary
            )
        )
        val resId = dto.icon?.let { icon -> context.resolveDrawableId(icon) }
        // A missing position defaults to END.
        val position = dto.iconPosition ?: CommonAtomLabelDTO.IconPosition.END
        addonView.setIcon(
            resId ?: return@let,
            CellStyles.getColorRes(
                context,
                attr = dto.iconTint
            ),
            position = when (position) {
                CommonAtomLabelDTO.IconPosition.START -> Boundary.START
                CommonAtomLabelDTO.IconPosition.END -> Boundary.END
            }
        )
    }
    addonView.contentDescription = dto?.testInfo?.automationId
}

fun CheckboxMainView.bindTitle(title: CommonAtomLabelDTO) {
    titleTagSupported = title.isTagSupported == true
    titleText = title.text
    title.maxLines?.let { titleNumberOfLines = it.toInt() }
    titleTruncatingMode = title.truncatingMode
    setTitleTextColor(
        1f,
        ContextCompat.getColor(
            context,
            CellStyles.getColorRes(
                context,
                attr = title.textColor ?: "textPrimary"
            ) ?: R.color.text_primary
        )
    )
    val resId = title.icon?.let { icon -> context.resolveDrawableId(icon) }
    val position = title.iconPosition ?: CommonAtomLabelDTO.IconPosition.END
    // The title's icon goes to mainView, while the subtitle's icon goes to addonView. An
    // unresolved icon skips setIcon.
    if (resId != null) {
        mainView.setIcon(
            resId,
            CellStyles.getColorRes(
                context,
                attr = title.iconTint
            ),
            position = when (position) {
                CommonAtomLabelDTO.IconPosition.START -> Boundary.START
                CommonAtomLabelDTO.IconPosition.END -> Boundary.END
            }
        )
    }
    mainView.contentDescription = title.testInfo?.automationId
}
