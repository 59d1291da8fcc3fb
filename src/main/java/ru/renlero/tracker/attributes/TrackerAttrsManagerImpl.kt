/*
 * Exposes the tracker's identity and settings values; most are copied from the settings at
 * construction, while installId, adsIdClientTask and firebaseAppInstanceId are read again on each
 * access.
 */
package ru.renlero.tracker.attributes

import android.content.Context
import java.util.UUID
import ru.renlero.tracker.sendEvent.Namespace

/**
 * The tracker's attributes from its settings; the install id is made once and kept in the storage.
 */
internal class TrackerAttrsManagerImpl(
    context: Context,
    private val objectService: ObjectService,
    private val settings: TrackerSettings
) : TrackerAttrsManager {

    override val appsFlyerId: String = settings.appsflyerID

    override val namespace: Namespace = settings.namespace

    override var domainName: String = settings.domainName

    /**
     * The first read with nothing stored makes a random UUID and stores it, so later reads return
     * the same id.
     */
    override val installId: String
        get() = objectService.getString(KEY_INSTALL_ID)
            ?: UUID.randomUUID().toString().also { objectService.put(KEY_INSTALL_ID, it) }

    /**
     * Empty when there is no service, when it reports itself unavailable, or when it gives no id.
     */
    override val adsIdClientTask: String
        get() = settings.service?.takeIf { it.isAvailable() }?.advertisingId().orEmpty()

    override val platformStore: String = settings.platformStore

    override var testId: String? = settings.testingToolName

    override var theme: String? = null

    override val firebaseAppInstanceId: String?
        get() = settings.service?.firebaseAppInstanceId()

    private companion object {
        const val KEY_INSTALL_ID = "install_id"
    }
}
