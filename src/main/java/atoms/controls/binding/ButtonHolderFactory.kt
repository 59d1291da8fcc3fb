package atoms.controls.binding

import ru.renlero.android.controls.button.ButtonView

/**
 * Each call builds a new holder for the same view, which replaces the view's click listener.
 */
class ButtonHolderFactory(private val view: ButtonView) : Function0<ButtonHolder> {
    override fun invoke() = ButtonHolder(view)
}
