/*
 * Handles the settings button by replacing the current screen with a new SettingsFragment through
 * the hosting activity's fragment manager.
 */
package selfreg.start

import android.view.View
import app.legal.SettingsFragment
import app.navigation2.NavigationCommand
import app.navigation2.navigate

internal class TicketClickListener(private val fragment: StartFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            // Throws if the fragment is detached.
            val activity = requireActivity()
            val supportFragmentManager = activity.supportFragmentManager
            navigate(supportFragmentManager, activity, NavigationCommand.Replace(SettingsFragment()))
        }
    }
}
