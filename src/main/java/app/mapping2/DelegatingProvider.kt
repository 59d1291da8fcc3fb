package app.mapping2

import app.calendar.CalendarInteractorImpl
import app.calendar.ShiftRepository
import javax.inject.Provider
import javax.inject.Provider as ValueProvider
import app.factory.ResourceStrings

/**
 * Creates the instance selected by [providerIndex] from the value of [delegate].
 */
class DelegatingProvider(
    private val delegate: ValueProvider<*>,
    private val providerIndex: Int
) : Provider<Any> {
    /**
     * Index 0 builds a DimensionsMapper and any other index a CalendarInteractorImpl; the delegate's
     * value must have the matching type, or the cast throws.
     */
    override fun get(): Any = when (providerIndex) {
        0 -> DimensionsMapper(delegate.get() as ResourceStrings)
        else -> CalendarInteractorImpl(delegate.get() as ShiftRepository)
    }
}
