package ru.renlero.flex.selrera.injection

import app.di3.AppComponent

/**
 * The shift calendar's graph is built by hand in CalendarFragment.inject(); its dependencies are the app's
 * (context, retrofit, clock, preferences, notifications, router, error sender, schedulers).
 */
interface SelreRaComponent {
    interface Dependencies : AppComponent
}
