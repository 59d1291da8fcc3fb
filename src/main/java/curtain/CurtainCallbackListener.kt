package curtain

/** The buttons of a curtain: each hands on the action (the analytics tag) of the button that was tapped. */
interface CurtainCallbackListener {
    fun handlePrimaryAction(action: String)
    fun handleSecondaryAction(action: String)
    fun handleTextAction(action: String)
}
