package ru.rustore.sdk.pushclient

import android.app.Application
import java.util.UUID

/**
 * Stand-in for the RuStore push client (not served here). Started by the app for a project, it
 * issues this install's push token; nothing is delivered through it but what a run hands to the
 * app's messaging service.
 */
object RuStorePushClient {
    var projectId: String? = null
        private set

    var token: String? = null
        private set

    fun init(application: Application, projectId: String) {
        this.projectId = projectId
        if (token == null) token = "rustore-" + UUID.randomUUID()
    }
}
