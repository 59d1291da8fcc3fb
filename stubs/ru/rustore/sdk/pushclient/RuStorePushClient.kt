package ru.rustore.sdk.pushclient

import android.app.Application

/**
 * Stand-in for the RuStore push client (not served here). It only records that the app started it
 * for a project; no token is issued and nothing is delivered through it.
 */
object RuStorePushClient {
    var projectId: String? = null
        private set

    fun init(application: Application, projectId: String) {
        this.projectId = projectId
    }
}
