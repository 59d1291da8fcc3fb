package ru.renlero.flex.feedback.injection

import app.di.AppComponent

/**
 * The survey screen's graph, built by hand in SurveyFragment from what the app graph registers
 * under [Dependencies].
 */
interface FeedbackComponent {

    /** Retrofit, the error sender and the router (app.di's factories read them). */
    interface Dependencies : AppComponent
}
