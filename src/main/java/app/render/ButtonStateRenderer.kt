/*
 * Turns a ButtonState into a ButtonRenderModel and pushes it to the listener given at
 * construction, once per render call. render first picks the trailing items: SUCCESS tone yields
 * only a SuccessItem, while other tones add clear, action, state-icon and visibility items by
 * their own conditions and sort them with ItemOrderComparator. The other fields come from the
 * private ButtonState extensions for color, IME action and input type, plus inline rules for
 * stroke, enablement, preselection and text look. Password masking is read back from the chosen
 * items, so it follows the visibility icon that was added.
 */
package app.render

import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_PHONE
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.view.inputmethod.EditorInfo.IME_ACTION_GO
import android.view.inputmethod.EditorInfo.IME_ACTION_NEXT
import android.view.inputmethod.EditorInfo.IME_ACTION_NONE
import android.view.inputmethod.EditorInfo.IME_ACTION_PREVIOUS
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.view.inputmethod.EditorInfo.IME_ACTION_SEND
import android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED
import app.dimension.dp
import app.ui.style.ButtonRenderModel
import app.ui.style.ButtonRenderModel.ButtonItem
import app.ui.style.ButtonRenderModel.ButtonItem.ActionItem
import app.ui.style.ButtonRenderModel.ButtonItem.ActiveStateIconItem
import app.ui.style.ButtonRenderModel.ButtonItem.ClearTextItem
import app.ui.style.ButtonRenderModel.ButtonItem.IconItem
import app.ui.style.ButtonRenderModel.ButtonItem.SuccessItem
import app.ui.style.ButtonState
import app.ui.style.ButtonState.Emphasis.ACTIVE
import app.ui.style.ButtonState.Emphasis.DEFAULT
import app.ui.style.ButtonState.Emphasis.DISABLED
import app.ui.style.ButtonState.ImeAction
import app.ui.style.ButtonState.InputType
import app.ui.style.ButtonState.Tone.ERROR
import app.ui.style.ButtonState.Tone.NEUTRAL
import app.ui.style.ButtonState.Tone.READONLY
import app.ui.style.ButtonState.Tone.SUCCESS
import ru.renlero.flex.R

class ButtonStateRenderer(private val renderStateListener: (ButtonRenderModel) -> Unit) {

    fun render(state: ButtonState) {

        val buttonItems = mutableListOf<ButtonItem>()
        // SUCCESS takes the place of every other item, so clear, action and visibility controls
        // never show beside it.
        if (state.tone == SUCCESS) {
            buttonItems += SuccessItem()
        } else {
            val stateItems = mutableListOf<ButtonItem>()

            // Clear needs DEFAULT emphasis and Action needs ACTIVE, so the two never appear
            // together; likewise Clear needs text and the state icon needs blank text. For
            // example, NEUTRAL tone, DEFAULT emphasis, text "abc" and clearEnabled give just a
            // ClearTextItem.
            if (state.text.isNotBlank() && state.emphasis == DEFAULT &&
                (state.tone == NEUTRAL || state.tone == READONLY) && state.flags.clearEnabled
            ) {
                stateItems.add(ClearTextItem())
            }

            if (state.flags.actionEnabled && state.focused && state.emphasis == ACTIVE && state.text.isNotBlank()) {
                stateItems.add(ActionItem())
            }

            if (state.emphasis != DISABLED && state.text.isBlank() && state.flags.stateIconEnabled) {
                stateItems.add(ActiveStateIconItem())
            }

            // READONLY or DISABLED fields never get the visibility toggle, which also leaves their
            // text unmasked below.
            if (state.tone != READONLY && state.emphasis != DISABLED) {
                if (state.flags.iconVisibility.visible) {
                    // A hidden password shows the "visibility" icon and keeps the input masked
                    stateItems.add(
                        if (state.flags.iconVisibility.passwordHidden) {
                            IconItem("ic_m_visibility_filled", true)
                        } else {
                            IconItem("ic_m_non_visibility_filled", false)
                        }
                    )
                }
            }

            // sortedWith is stable, so the add order above only matters for items the comparator
            // ranks equal.
            buttonItems.addAll(stateItems.sortedWith(ItemOrderComparator()))
        }

        val renderModel = ButtonRenderModel(
            textStyle = state.textStyle,
            inputType = state.resolveInputType(),
            imeOptions = state.resolveImeAction(),
            iconStrokeWidth = if (state.emphasis == ACTIVE) iconStrokeLarge else iconStrokeSmall,
            color = state.resolveColor(),
            enabled = state.tone != READONLY && state.emphasis != DISABLED,
            preselect = if (state.emphasis != DISABLED && state.tone != READONLY && state.tone != SUCCESS) {
                state.emphasis == ACTIVE || state.focused
            } else {
                false
            },
            text = state.text,
            hint = state.hint,
            textAlpha = if (state.emphasis == DISABLED) 0.4f else 1f,
            textColorRes = if (state.emphasis == DISABLED) R.color.text_tertiary else R.color.text_primary,
            readOnly = state.tone == READONLY,
            buttonItems = buttonItems,
            transformationMethod = when ((buttonItems.firstOrNull { it is IconItem } as? IconItem)?.isPasswordHidden) {
                true -> {
                    PasswordTransformationMethod.getInstance()
                }
                else -> {
                    SingleLineTransformationMethod.getInstance()
                }
            }
        )

        renderStateListener(renderModel)
    }

    private fun ButtonState.resolveColor(): Int {
        // Only NEUTRAL varies with emphasis; ERROR, SUCCESS and READONLY ignore it, so ERROR with
        // DISABLED still gets the negative color.
        return when (tone) {
            NEUTRAL -> when (emphasis) {
                DEFAULT -> R.color.graphic_neutral
                ACTIVE -> R.color.graphic_action_primary
                DISABLED -> R.color.graphic_disabled
            }
            ERROR -> R.color.graphic_negative_primary
            SUCCESS -> R.color.graphic_positive_primary
            READONLY -> R.color.graphic_disabled
        }
    }

    private fun ButtonState.resolveImeAction(): Int {
        // Maps each ImeAction one-to-one onto the matching EditorInfo constant that the keyboard's
        // action key uses.
        return when (imeAction) {
            ImeAction.NONE -> IME_ACTION_NONE
            ImeAction.UNSPECIFIED -> IME_ACTION_UNSPECIFIED
            ImeAction.GO -> IME_ACTION_GO
            ImeAction.SEARCH -> IME_ACTION_SEARCH
            ImeAction.SEND -> IME_ACTION_SEND
            ImeAction.NEXT -> IME_ACTION_NEXT
            ImeAction.DONE -> IME_ACTION_DONE
            ImeAction.PREVIOUS -> IME_ACTION_PREVIOUS
        }
    }

    private fun ButtonState.resolveInputType(): Int {
        return when (inputType) {
            // A visible visibility toggle turns REGULAR input into the text-password variation,
            // ORed with the text class; NUMBER and PHONE ignore the toggle.
            InputType.REGULAR -> when (flags.iconVisibility.visible) {
                true -> TYPE_TEXT_VARIATION_PASSWORD or TYPE_CLASS_TEXT
                false -> TYPE_CLASS_TEXT
            }
            InputType.NUMBER -> TYPE_CLASS_NUMBER
            InputType.PHONE -> TYPE_CLASS_PHONE
        }
    }

    companion object {

        /**
         * Stroke for ACTIVE emphasis; the companion computes both widths once when the class
         * loads, not on each render.
         */
        private val iconStrokeLarge = dp(2)

        private val iconStrokeSmall = dp(1)
    }
}
