package app.navscreens

import app.di.worker.DraftNotificationManager
import app.factory.ResourceStrings
import app.tasks2.TaskCompleteInteractor
import cysavex.CysaVexInteractorImpl
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences

/**
 * Key under which the Application serves the navigation screens' dependencies from the root component.
 */
interface NavScreensDependencies {
    fun provideTaskCompleteFactory(): TaskCompleteInteractor

    fun provideAppSystemPreferences(): DraftNotificationManager

    fun appSystemPreferences(): AppSystemSharedPreferences

    fun resourceProvider(): ResourceStrings

    fun provideRejectReasonsRepository(): CysaVexInteractorImpl
}
