package app

import android.app.Application
import android.content.Context

/** The application's context for code that has none at hand; the Application sets it at its start. */
object AppContext {
    lateinit var application: Application

    @JvmStatic
    fun get(): Context = application
}
