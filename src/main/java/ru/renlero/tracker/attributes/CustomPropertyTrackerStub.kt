/*
 * No-op CustomPropertyTracker whose setters discard every value, usable in place of
 * CustomPropertyTrackerImpl when nothing should be recorded.
 */
package ru.renlero.tracker.attributes

internal class CustomPropertyTrackerStub : CustomPropertyTracker {
    override fun setAccessToken(accessToken: String) {}
    override fun setUserId(userId: String) {}
    override fun setAbGroup(abGroup: Int) {}
    override fun setCompanyId(companyId: Int?) {}
    override fun setRegionId(regionId: Long) {}
}
