package ru.renlero.flex.agreements.injection

import app.agreements.di.AppComponent

/**
 * The agreements screens' graph, built by hand in OfferFragment and PersonalDataPolicyFragment.
 */
interface AgreementsComponent {

    /** What the policy and offer screens take from the app graph (app.agreements.di's providers read it). */
    interface Dependencies : AppComponent
}
