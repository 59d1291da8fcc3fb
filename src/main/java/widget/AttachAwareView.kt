package widget

/** A container that atom holders tell when one of its children was attached to the window. */
interface AttachAwareView {
    fun notifyChildAttached()
}
