/*
 * Dagger factory that creates a new CarBrandStore on each get() from the provided Context and
 * Gson.
 */
package vehicle.factory

import android.content.Context
import app.carbrand.CarBrandStore
import dagger.internal.Factory
import javax.inject.Provider
import com.google.gson.Gson

class LocalStorageFactory(
    val contextProvider: Provider<Context>,
    val gsonProvider: Provider<Gson>
) : Factory<CarBrandStore> {
    override fun get() = CarBrandStore(
        appContext = contextProvider.get(),
        gson = gsonProvider.get()
    )
}
