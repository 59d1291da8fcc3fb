/*
 * Lists, under Dependencies, what an implementing graph must supply: worker preferences, the user
 * settings provider, a Gson instance and a Retrofit instance, each through its own accessor.
 */
package ru.renlero.flex.base.injection.components

import app.settings.UserSettingsProvider
import com.google.gson.Gson
import retrofit2.Retrofit
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences

/**
 * What the base workers take from the application component.
 */
interface BaseComponent {

    interface Dependencies {
        fun workerPreferences(): WorkerPreferences

        fun gson(): Gson

        fun userPreferencesRepository(): UserSettingsProvider

        fun retrofit(): Retrofit
    }
}
