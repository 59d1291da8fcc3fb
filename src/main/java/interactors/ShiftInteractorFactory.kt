package interactors

import app.calendar.CalendarInteractor
import app.calendar.CalendarInteractorImpl
import app.calendar.ShiftRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds the calendar interactor over the shift repository; the calendar passes index 1.
 */
class ShiftInteractorFactory(
    private val repositoryProvider: Provider<out ShiftRepository>,
    val index: Int
) : Factory<CalendarInteractor> {

    override fun get(): CalendarInteractor = CalendarInteractorImpl(repositoryProvider.get())
}
