/*
 * Click listener that replaces the current screen with a new SettingsFragment through the shared
 * navigate helper, using the waiting fragment's activity.
 */
package feature.waiting

import android.view.View
import app.legal.SettingsFragment
import app.navigation2.NavigationCommand
import app.navigation2.navigate

/**
 * Слушатель, перенаправляющий на [SettingsFragment]
 */
class ContactClickListener(private val fragment: WaitingFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = fragment.requireActivity()
        navigate(activity.supportFragmentManager, activity, NavigationCommand.Replace(SettingsFragment()))
    }
}
