/*
 * Builds the release notes chain from app parts: ReleaseNotesRepository reads the notes with Gson,
 * system preferences, a config manager and resource strings, and ReleaseNotesRepositoryImpl wraps
 * it. The stored updated version makes the first enabled check true and the second false. A
 * recording proxy view then captures what WhatsNewPresenter shows.
 */
package app.releasenotes

import app.di.factories.GsonFactory
import app.factory.ResourceStrings
import app.settings.UserSettingsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import ru.renlero.flex.releasenotes.presentation.whatsnew.WhatsNewPresenter
import ru.renlero.flex.releasenotes.presentation.whatsnew.WhatsNewView
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import presentation.strings.StringSource
import releasenotes.data.ReleaseNotesRepository
import ru.renlero.flex.base.data.config.UserConfigManagerImpl
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import java.lang.reflect.Proxy

/** What's new: after an update the release notes of the current version are read from the app's assets, once, and shown on the sheet. */
@RunWith(RobolectricTestRunner::class)
class WhatsNewReleaseNotesTest {

    @Test
    fun notesOfTheCurrentVersionAreShownOnceAfterAnUpdate() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = AppSystemSharedPreferences(context)
        // With this value stored, the first observeEnabled read below is true and the second
        // false, so a read consumes the flag.
        preferences.updatedAppVersion.value = 32
        // the user settings are not read for the config: any instance will do
        val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserSettingsProvider::class.java)) { _, _, _ -> null }
        val repository = ReleaseNotesRepositoryImpl(
            ReleaseNotesRepository(
                context,
                GsonFactory.InstanceHolder.INSTANCE.get(),
                UserConfigManagerImpl(settings as UserSettingsProvider),
                preferences,
                StringSource(ResourceStrings(context))
            )
        )

        assertTrue(repository.observeEnabled().blockingGet())
        assertFalse(repository.observeEnabled().blockingGet())

        // the what's-new sheet's presenter shows them
        val shown = mutableMapOf<String, Any?>()
        // hashCode and equals answer by identity, so the proxy acts as a distinct object; every
        // other call records its first argument, or null when there is none, under the method name
        // and returns null.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WhatsNewView::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> { shown[method.name] = args?.firstOrNull(); null }
            }
        } as WhatsNewView
        WhatsNewPresenter(repository, ResourceStrings(context)).attachView(view)
        // Fifty rounds, each idling the main looper and sleeping 100 ms while showInfo has not
        // arrived, so the wait is at most about five seconds.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if ("showInfo" !in shown) Thread.sleep(100)
        }
        // The title only has to contain the version; the info text must match the notes exactly.
        assertTrue(shown["showTitle"].toString().contains("1.25.0"))
        assertEquals("Исправления и улучшения.", shown["showInfo"])
    }
}
