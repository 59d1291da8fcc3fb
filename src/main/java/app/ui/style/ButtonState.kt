package app.ui.style

/** A text input's state as the design kit tells it apart: what `ButtonStateRenderer` turns into a [ButtonRenderModel]. */
data class ButtonState(
    val text: String = "",
    val hint: String = "",
    val focused: Boolean = false,
    val tone: Tone = Tone.NEUTRAL,
    val emphasis: Emphasis = Emphasis.DEFAULT,
    val inputType: InputType = InputType.REGULAR,
    val imeAction: ImeAction = ImeAction.UNSPECIFIED,
    val textStyle: TextStyleConfig = TextStyleConfig.CompactStyle(),
    val flags: Flags = Flags()
) {

    /** The tone a control shows: neutral, or the error tone of a failed check. */
    enum class ButtonTone { NEUTRAL, ERROR }

    enum class Tone { NEUTRAL, ERROR, SUCCESS, READONLY }

    enum class Emphasis { DEFAULT, ACTIVE, DISABLED }

    enum class InputType { REGULAR, NUMBER, PHONE }

    enum class ImeAction { NONE, UNSPECIFIED, GO, SEARCH, SEND, NEXT, DONE, PREVIOUS }

    /** Which trailing buttons the input may show. */
    data class Flags(
        val clearEnabled: Boolean = false,
        val actionEnabled: Boolean = false,
        val stateIconEnabled: Boolean = false,
        val iconVisibility: IconVisibility = IconVisibility()
    )

    /** The password visibility toggle: shown or not, and whether the text is masked now. */
    data class IconVisibility(val visible: Boolean = false, val passwordHidden: Boolean = true)
}
