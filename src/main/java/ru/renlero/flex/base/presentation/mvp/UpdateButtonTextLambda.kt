/*
 * Sets a Button's text to the common update string; a non-Button value throws ClassCastException.
 */
package ru.renlero.flex.base.presentation.mvp

import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.button.Button

object UpdateButtonTextLambda : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        (it as Button).setText(R.string.common_update)
    }
}
