/*
 * A Runnable that sets the button's badge view to VISIBLE when it runs.
 */
package app.scan

import android.view.View
import ru.renlero.flex.base.presentation.view.BadgedImageButton

/**
 * Показывает индикатор на кнопке
 */
class ShowBadgeRunnable (val button: BadgedImageButton) : Runnable {
    override fun run() {
        button.binding.badge.visibility = View.VISIBLE
    }
}
