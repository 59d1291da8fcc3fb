/*
 * Pairs each environment with the base URL of its push API.
 */
package ru.renlero.push.sdk.configuration

enum class EnvironmentType(val url: String) {
    PRODUCTION("https://xapi.push.example/"),
    STAGING("https://xapi-stg.push.example/")
}
