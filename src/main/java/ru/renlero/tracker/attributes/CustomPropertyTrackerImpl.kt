/*
 * Forwards each tracked property to the object that holds it. The access token goes to the tracker
 * user manager together with the authorize repository. Every other setter hands its value
 * unchanged to the user data controller.
 */
package ru.renlero.tracker.attributes

import ru.renlero.tracker.performance.UserDataController
import ru.renlero.tracker.user.AuthorizeRepository
import ru.renlero.tracker.user.TrackerUserManager

internal class CustomPropertyTrackerImpl constructor(
    private val trackerUserManager: TrackerUserManager,
    private val userDataController: UserDataController,
    private val repository: AuthorizeRepository,
) : CustomPropertyTracker {

    override fun setAccessToken(accessToken: String) {
        trackerUserManager.setUserData(accessToken, repository)
    }

    override fun setUserId(userId: String) {
        userDataController.setUserId(userId)
    }

    override fun setAbGroup(abGroup: Int) {
        userDataController.setAbGroup(abGroup)
    }

    override fun setCompanyId(companyId: Int?) {
        // A null company id is forwarded as is rather than skipped, so the controller receives it
        // too.
        userDataController.setCompanyId(companyId)
    }

    override fun setRegionId(regionId: Long) {
        userDataController.setRegionId(regionId)
    }
}
