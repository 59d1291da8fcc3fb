/*
 * A function object that formats an image's file creation time as day-month-year with 24-hour
 * time. It passes that text with the stored key to the repository's login and returns that call's
 * result.
 */
package app.caltadex

import app.rx2.formatWithLocale
import delivery2.DoorDeliveryImageInfo

class TimestampLambda : (DoorDeliveryImageInfo) -> Any? {

    private val owner: DeliveryToDoorInteractor
    private val key: String

    constructor(owner: DeliveryToDoorInteractor, key: String) {
        this.owner = owner
        this.key = key
    }

    override fun invoke(it: DoorDeliveryImageInfo): Any? {
        val creationTime = it.fileCreationTime.formatWithLocale("dd-MM-yyyy HH:mm:ss")
        return owner.giveoutRepository.login(key, creationTime)
    }

}
