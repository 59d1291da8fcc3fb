/*
 * Binds a ButtonDTO to this ButtonView through AtomBinder, with a factory that creates
 * ButtonHolders for this view.
 */
package atoms.controls.binding

import app.atoms.AtomBinder
import ru.renlero.android.controls.button.ButtonView
import ru.renlero.app.android.atoms.data.controls.button.ButtonDTO

fun ButtonView.bind(dto: ButtonDTO) {
    AtomBinder.bind(
        this,
        dto,
        ButtonHolderFactory(this),
        null
    )
}
