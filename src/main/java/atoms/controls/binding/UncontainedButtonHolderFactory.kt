/*
 * Supplies a new UncontainedButtonHolder for the same view each time it is invoked.
 */
package atoms.controls.binding

import ru.renlero.android.controls.button.UncontainedButtonView

class UncontainedButtonHolderFactory(
    private val view: UncontainedButtonView
) : Function0<UncontainedButtonHolder> {
    override fun invoke() = UncontainedButtonHolder(view)
}
