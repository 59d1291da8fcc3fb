package app.di12

import android.content.Context
import app.callbacks2.DefaultAppInfoProvider
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import tracking.location.impl.TrackingPreferences

/**
 * Provider and id must be paired: id 0 expects a DebugSharedPreferences, any other id a Context; a
 * mismatch throws ClassCastException here.
 */
class StorageFactory<T>(provider: Provider<*>, id: Int) : Factory<T> {

    val id: Int = id

    val provider: Provider<*> = provider

    // The id selects which of the two bindings this factory builds.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        0 -> {
            val preferences = provider.get() as DebugSharedPreferences
            DefaultAppInfoProvider(preferences)
        }
        else -> {
            val context = provider.get() as Context
            TrackingPreferences(context)
        }
    } as T
}

/**
 * The root component's name for this factory.
 */
typealias AppProviders<T> = StorageFactory<T>
