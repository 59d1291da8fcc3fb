/*
 * Reapplies the button's background whenever its focus changes, letting BaseButton choose between
 * the focused and unfocused background.
 */
package app.press

import android.view.View

internal class ButtonFocusListener(
    private val baseButton: BaseButton<*>,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, focus: Boolean) {
        baseButton.setCurrentBackgroundColor(baseButton.resolveBackgroundColor(focus))
    }
}
