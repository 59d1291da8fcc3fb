/*
 * Supplies one Geocoder shared through ServiceLocator, built from the application context on the
 * first request and returned unchanged after that.
 */
package app.di.factories

import android.content.Context
import android.location.Geocoder
import app.di12.ApplicationContextFactory
import dagger.internal.Preconditions
import java.util.Locale

class GeocoderFactory(
    applicationContext: ApplicationContextFactory,
) : dagger.internal.Factory<Geocoder> {
    /**
     * Keeps the ApplicationContextFactory under the plain Provider<Context> type that get() reads
     * from.
     */
    val applicationContext: javax.inject.Provider<Context> = applicationContext

    override fun get(): Geocoder = provideGeocoder(context = applicationContext.get())

    companion object {
        @JvmStatic
        fun provideGeocoder(context: Context): Geocoder {
            // Locale.getDefault() is read only when the instance is created, so a later change of
            // the default locale does not reach the cached Geocoder.
            if (ServiceLocator.geocoder == null) ServiceLocator.geocoder = Geocoder(context, Locale.getDefault())
            val geocoder = ServiceLocator.geocoder!!
            Preconditions.checkNotNullFromProvides(geocoder)
            return geocoder
        }
    }
}
