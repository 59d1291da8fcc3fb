package app.ui.style

/** A control's state as the design kit tells it apart. */
object ButtonState {

    /** The tone a control shows: neutral, or the error tone of a failed check. */
    enum class ButtonTone { NEUTRAL, ERROR }
}
