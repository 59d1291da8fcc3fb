/*
 * Declares setters for per-user tracking properties: access token, user id, ab group, company and
 * region.
 */
package ru.renlero.tracker.attributes

interface CustomPropertyTracker {
    fun setAccessToken(accessToken: String)
    fun setUserId(userId: String)
    fun setAbGroup(abGroup: Int)
    fun setCompanyId(companyId: Int?)
    fun setRegionId(regionId: Long)
}
