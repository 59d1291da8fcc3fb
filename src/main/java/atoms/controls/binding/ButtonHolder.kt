/*
 * Binds a ButtonDTO onto a ButtonView after the parent bind. It sets the size preset and reads
 * background, title, subtitle and icon colors from the DTO's style. It then fills in the title and
 * subtitle text, icons and content descriptions, and sets the press state last.
 */
package atoms.controls.binding

import app.lifecycle.CellStyles
import app.press.PressState
import app.ui.extensions.readBackground
import app.ui.extensions.resolveDrawableId
import ru.renlero.android.controls.button.ButtonView
import ru.renlero.app.android.atoms.data.controls.button.ButtonDTO
import ui.button2.ButtonStyles
import ru.renlero.flex.R
import ui.layout.Boundary

class ButtonHolder(view: ButtonView) : BaseControlHolder<ButtonDTO, ButtonView>(view) {
    override fun bindItem(dto: ButtonDTO) {
        super.bindItem(dto)
        itemView.apply {
            // A missing preset falls back to SIZE_400.
            preset = dto.preset ?: ButtonDTO.ButtonSize.SIZE_400

            val titleAtom = dto.title
            val subTitleAtom = dto.subtitle

            // The title's tint color wins over the subtitle's
            val iconTintAttrId = CellStyles.getColorRes(context, titleAtom.iconTint ?: subTitleAtom?.iconTint)

            // The style resource comes from dto.style. Each color falls back either to
            // defaultBackgroundColor or to a color read just before it, so these reads must keep
            // this order.
            context.obtainStyledAttributes(ButtonStyles.getStyleRes(dto.style), R.styleable.ButtonView).apply {
                backgroundColorDefault = readBackground(
                    context, 8, 5, defaultBackgroundColor
                )

                // The current background is reset to the default color on every bind.
                currentBackgroundColor = backgroundColorDefault

                backgroundColorActive = readBackground(
                    context, 9, 6, defaultBackgroundColor
                )
                backgroundColorDisabled = readBackground(
                    context, 10, 7, defaultBackgroundColor
                )

                titleColorDefault = getColor(13, defaultBackgroundColor)
                // For example, if the style leaves the active title color unset, it equals the
                // default title color read on the line above.
                titleColorActive = getColor(14, titleColorDefault)
                titleColorDisabled = getColor(15, defaultBackgroundColor)

                subTitleColorDefault = getColor(1, defaultBackgroundColor)
                subTitleColorActive = getColor(2, subTitleColorDefault)
                subTitleColorDisabled = getColor(3, subTitleColorDefault)

                // The tint comes from the title or subtitle atom rather than the style, and it is
                // null whenever iconTintAttrId is null.
                iconTintColorDefault = iconTintAttrId?.let { androidx.core.content.ContextCompat.getColor(context, it) }
                iconTintColorDisabled = getColor(3, defaultBackgroundColor)

                // The typed array is recycled only after every read, because it must not be read
                // once recycled.
                recycle()
            }

            titleText = titleAtom.text.toString()
            titleTruncatingMode = titleAtom.truncatingMode
            setTitleIcon(
                resolveDrawableId(context, titleAtom.icon),
                iconTintAttrId,
                Boundary.START
            )

            // A missing testInfo sets the description to null, which clears any value left by an
            // earlier bind.
            mainView.mainView.contentDescription = titleAtom.testInfo?.automationId

            subtitleText = subTitleAtom?.text?.toString()
            subtitleTruncatingMode = subTitleAtom?.truncatingMode
            setSubtitleIcon(
                resolveDrawableId(context, subTitleAtom?.icon),
                iconTintAttrId,
                Boundary.START
            )

            mainView.addonView.contentDescription = subTitleAtom?.testInfo?.automationId

            // A null isEnabled counts as enabled; only an explicit false disables the button.
            setButtonState(if (dto.isEnabled ?: true) {
                PressState.ENABLED
            } else {
                PressState.DISABLED
            })
        }
    }
}
