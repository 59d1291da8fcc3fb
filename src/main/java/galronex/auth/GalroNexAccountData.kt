/*
 * Immutable holder for one signed-in user's id, access and refresh tokens, and the app the cookies
 * came from, with value equality over all five fields.
 */
package galronex.auth

internal class GalroNexAccountData(
	val userId: Long,
	val cookieSourceAppName: String,
	val cookieSourceAppPackage: String?,
	val accessToken: String,
	val refreshToken: String,
) {
	/**
	 * Combines the fields with the usual multiply-by-31 scheme. A null package adds 0, which keeps
	 * it consistent with equals, where two null packages compare equal.
	 */
	override fun hashCode(): Int {
		var result = cookieSourceAppName.hashCode()
		result = result * 31 + (cookieSourceAppPackage?.hashCode() ?: 0)
		result = result * 31 + accessToken.hashCode()
		result = result * 31 + refreshToken.hashCode()
		return result * 31 + userId.hashCode()
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GalroNexAccountData) return false
		return cookieSourceAppName == other.cookieSourceAppName &&
			cookieSourceAppPackage == other.cookieSourceAppPackage &&
			accessToken == other.accessToken &&
			refreshToken == other.refreshToken &&
			userId == other.userId
	}

	override fun toString(): String {
		return "GalroNexAccountData(cookieSourceAppName=$cookieSourceAppName, cookieSourceAppPackage=$cookieSourceAppPackage, " +
			"accessToken=$accessToken, refreshToken=$refreshToken, userId=$userId)"
	}
}
