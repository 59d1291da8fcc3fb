/*
 * Casts any value to Button and sets its label to the shared update string.
 */
package app.viewmodel

import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.button.Button

object ButtonTextUpdater : (Any) -> Unit {

    override fun invoke(value: Any) {
        (value as Button).setText(R.string.common_update)
    }

}
