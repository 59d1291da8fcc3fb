package truetime

import android.content.Context
import app.settings.UserSettingsProvider
import com.google.gson.Gson
import retrofit2.Retrofit
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences

/**
 * The server-time sync graph that TrueTimeSyncWorker builds by hand.
 */
interface TrueTimeComponent {

    /**
     * What the sync takes from the application component (registered there as TruetimeDependencies).
     */
    interface Dependencies {
        fun workerPreferences(): WorkerPreferences

        fun gson(): Gson

        fun userPreferencesRepository(): UserSettingsProvider

        fun appContext(): Context

        fun retrofit(): Retrofit

        fun appSystemSharedPreferences(): AppSystemSharedPreferences
    }
}

typealias TruetimeDependencies = TrueTimeComponent.Dependencies

class TrueTimeComponentImpl(val dependencies: TrueTimeComponent.Dependencies) : TrueTimeComponent
