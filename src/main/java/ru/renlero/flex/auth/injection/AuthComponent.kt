/*
 * Declares what the auth injection graph takes from outside, and the single fragment it injects.
 */
package ru.renlero.flex.auth.injection

import android.content.Context
import com.google.gson.Gson
import reporting.UnknownErrorSender
import app.notification.ForegroundNotificationManager
import push2.PushTokenManager
import retrofit2.Retrofit
import ru.renlero.flex.base.data.Store
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.navigation.core.router.Router
import app.scheduling.SchedulersComponent
import app.auth.startup.StartupFragment
import app.db.tasks.TaskStorage
import time2.TrueTimeInitializer
import time2.TrueTimeInteractor
import app.settings.StateMachineEventsApi
import app.settings.UserSettingsProvider

interface AuthComponent {

    /**
     * Supplies objects that AuthModule's providers take but never build, such as the shared
     * Retrofit, Context, Gson, WorkerHelper, TaskStorage and the store set.
     */
    interface Dependencies {
        fun userPreferencesRepository(): UserSettingsProvider

        fun appContext(): Context

        fun workerHelper(): WorkerHelper

        fun schedulersFactory(): SchedulersComponent

        fun getStores(): Set<@JvmSuppressWildcards Store>

        fun getUnknownErrorSender(): UnknownErrorSender

        fun taskDao(): TaskStorage

        fun retrofit(): Retrofit

        fun trueTimeInitializer(): TrueTimeInitializer

        fun router(): Router

        fun ozonPushTokenManager(): PushTokenManager

        fun activityStateMachineInteractor(): StateMachineEventsApi

        fun gson(): Gson

        fun workerPreferences(): WorkerPreferences

        fun trackingNotificationManager(): ForegroundNotificationManager

        fun trueTimeInteractor(): TrueTimeInteractor
    }

    /**
     * StartupFragment is the only injection target, filled from AuthModule providers and these
     * dependencies.
     */
    fun inject(fragment: StartupFragment)
}
