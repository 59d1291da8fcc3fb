package ru.renlero.flex.statistics.injection

import app.di.viewmodel.ViewModelFactoryProvider

/**
 * The earnings screens' graph: PaymentDetailsFragment and OrderDetailsFragment take their view
 * model factory from what the app graph registers under [Dependencies].
 */
interface StatisticsComponent {

    interface Dependencies : ViewModelFactoryProvider
}
