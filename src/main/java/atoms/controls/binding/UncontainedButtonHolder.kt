/*
 * Binds an UncontainedButtonDTO onto an UncontainedButtonView after the parent bind. It sets the
 * size preset, reads the title and subtitle colors from the DTO's style, passes the title and
 * subtitle to AtomLabelBinder, and sets the press state.
 */
package atoms.controls.binding

import app.label.AtomLabelBinder
import app.press.PressState
import ru.renlero.android.controls.button.UncontainedButtonView
import ru.renlero.app.android.atoms.data.controls.button.UncontainedButtonDTO
import ui.button2.ButtonStyles
import ru.renlero.flex.R

class UncontainedButtonHolder(view: UncontainedButtonView) :
    BaseControlHolder<UncontainedButtonDTO, UncontainedButtonView>(view) {
    override fun bindItem(dto: UncontainedButtonDTO) {
        super.bindItem(dto)
        itemView.apply {
            // A missing size falls back to SIZE_400.
            preset = dto.size ?: UncontainedButtonDTO.UncontainedButtonPreset.SIZE_400

            context.obtainStyledAttributes(ButtonStyles.getStyleRes(dto.style), R.styleable.UncontainedButtonView).apply {
                titleColorDefault = getColor(6, defaultBackgroundColor)
                titleColorActive = getColor(7, titleColorDefault)
                titleColorDisabled = getColor(8, titleColorDefault)
                // Every color after the first falls back to the default title color, so that color
                // must be read first.
                subTitleColorDefault = getColor(1, titleColorDefault)
                subTitleColorActive = getColor(2, titleColorDefault)
                subTitleColorDisabled = getColor(3, titleColorDefault)
                recycle()
            }

            AtomLabelBinder.bindTitle(mainView, dto.title)
            AtomLabelBinder.bindSubtitle(mainView, dto.subtitle)

            // A null isEnabled counts as enabled.
            setButtonState(if (dto.isEnabled ?: true) {
                PressState.ENABLED
            } else {
                PressState.DISABLED
            })
        }
    }
}
