/*
 * Registers two resolvers for a geo view intent in the shadow package manager. It checks that
 * NavigationAppChooser.getNavigationAppList builds that intent and returns one entry per app, each
 * with an explicit component. Drive is expected before Maps, the opposite of the order they were
 * added in.
 */
package ru.renlero.flex.base.data.navigator

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationAppChooserTest {

    @Test
    fun offersEachInstalledNavigationAppWithTheGeoRoute() {
        val context = RuntimeEnvironment.getApplication()
        // The resolvers are registered for this exact intent, so the chooser must build the same
        // URI from the coordinates to find them.
        val geo = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:55.75,37.61?q=55.75,37.61"))
        val pm = shadowOf(context.packageManager)
        listOf("com.example.maps" to "Maps", "com.example.drive" to "Drive").forEach { (pkg, label) ->
            pm.addResolveInfoForIntent(geo, ResolveInfo().apply {
                nonLocalizedLabel = label
                activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
            })
        }

        // Coordinates go in as plain doubles and must come out in the URI shown above.
        val apps = NavigationAppChooser(context).getNavigationAppList(55.75, 37.61)

        assertEquals(listOf("com.example.drive", "com.example.maps"), apps.map { it.intent.component!!.packageName })
        assertEquals("geo:55.75,37.61?q=55.75,37.61", apps.first().intent.data.toString())
    }
}
