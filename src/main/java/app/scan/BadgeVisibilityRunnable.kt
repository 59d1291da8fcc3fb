package app.scan

import android.view.View
import ru.renlero.flex.base.presentation.view.BadgedImageButton

/**
 * Скрывает индикатор на кнопке, если он не должен быть виден
 */
class BadgeVisibilityRunnable(val visible: Boolean, val button: BadgedImageButton) : Runnable {
    override fun run() {
        // When visible is true this does nothing; it never shows the badge.
        if (!visible) button.binding.badge.visibility = View.GONE
    }
}
