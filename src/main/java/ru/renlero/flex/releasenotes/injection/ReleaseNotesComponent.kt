package ru.renlero.flex.releasenotes.injection

import app.releasenotes.di.AppComponent

/**
 * The what's-new screen's graph, built by hand in WhatsNewFragment from what the app graph
 * registers under [Dependencies].
 */
interface ReleaseNotesComponent {

    /** The context, Gson, preferences, user config, error sender and router. */
    interface Dependencies : AppComponent
}
