/*
 * Bundles the values a caller supplies: a function yielding the account id, app name and version
 * strings with defaults, build environment, cookie jar and vacancy filters.
 */
package app.config

import okhttp3.CookieJar

data class SelfRegistrationConfig(
        val getAccountId: () -> String,
        val appVersion: String = "1.25.0 (33)",
        val appName: String = "Sample.App",
        val environment: BuildEnvironment,
        val cookieJar: CookieJar,
        val vacancyParams: VacancyParams
) {
    data class VacancyParams(
            val customer: List<String>,
            val countryId: List<Long>,
            val vacancy: List<String>,
            val hireObjectUUID: List<String>,
            val channel: List<String>
    )
}
