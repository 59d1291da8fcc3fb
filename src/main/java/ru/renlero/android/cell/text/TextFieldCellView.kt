package ru.renlero.android.cell.text

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import app.ui.style.ButtonState
import cellview.AbstractCellView

/**
 * A text input cell: the field ([mainView], its input under [TextFieldView.inputViewGroup]) with a
 * label under it that tells the user what is wrong with the text, coloured by the input's status.
 */
class TextFieldCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbstractCellView(context, attrs) {

    val mainView = TextFieldView(context)

    init {
        addView(mainView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Shows [text] under the field, or hides the label when it is null. */
    fun setLabelText(text: String?) {
        mainView.labelView.text = text
        mainView.labelView.isVisible = text != null
    }

    /** Puts [text] into the field. */
    fun setInputText(text: String) {
        mainView.inputViewGroup.inputView.setText(text)
    }

    /** Colours the label and the input's text by [tone]: grey when neutral, red on an error. */
    fun setInputStatus(tone: ButtonState.ButtonTone) {
        val color = if (tone == ButtonState.ButtonTone.ERROR) ERROR_COLOR else NEUTRAL_COLOR
        mainView.labelView.setTextColor(color)
        mainView.inputViewGroup.inputView.setTextColor(
            if (tone == ButtonState.ButtonTone.ERROR) ERROR_COLOR else Color.BLACK
        )
    }

    /** The field and its label, one above the other. */
    class TextFieldView(context: Context) : LinearLayout(context) {
        val inputViewGroup = InputViewGroup(context)
        val labelView = AppCompatTextView(context).apply { isVisible = false }

        init {
            orientation = VERTICAL
            addView(inputViewGroup, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            addView(labelView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /** Holds the editable text. */
    class InputViewGroup(context: Context) : FrameLayout(context) {
        val inputView = EditText(context)

        init {
            addView(inputView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private companion object {
        val NEUTRAL_COLOR = Color.rgb(0x70, 0x70, 0x70)
        val ERROR_COLOR = Color.rgb(0xD0, 0x20, 0x20)
    }
}
