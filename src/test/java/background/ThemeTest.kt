/*
 * Stores the night theme in UserPreferences before launch. It then checks both AppCompatDelegate's
 * default night mode and the night bits of the activity's configuration.
 */
package background

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import start.StartedApp
import ru.renlero.flex.base.data.model.Theme
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ThemeTest {

    @get:Rule
    val start = StartedApp()

    @After
    fun reset() {
        // The default night mode is process-wide static state; resetting it keeps this test's
        // setting out of later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    /** The dark mode the courier chose earlier is applied when the app comes to the front. */
    @Test
    fun theStoredDarkModeIsAppliedOnResume() {
        // Written before launch so the app finds it when it starts and resumes.
        UserPreferences(start.app).themeMode.value = Theme.NIGHT.value

        val main = start.launch()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Masking uiMode keeps only the night bits, which checks that the activity's resources
        // really got the night configuration, not just the delegate setting.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }
}
