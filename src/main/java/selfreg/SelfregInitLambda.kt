/*
 * Suspending handler that passes each NavigationCommand to navigate, using the held activity and
 * its support fragment manager.
 */
package selfreg

import app.navigation2.NavigationCommand
import app.navigation2.navigate
import ru.renlero.flex.selfreg.main.SelfregActivity

private class SelfregInitLambda(
    private val activity: SelfregActivity
) : suspend (NavigationCommand) -> Unit {

    /**
     * The fragment manager is read on each call, not captured once, so the activity's current
     * manager is always used.
     */
    override suspend fun invoke(command: NavigationCommand) {
        navigate(activity.supportFragmentManager, activity, command)
    }
}
