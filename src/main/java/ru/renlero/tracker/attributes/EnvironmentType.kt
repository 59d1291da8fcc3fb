/*
 * Maps each environment, production or staging, to its base API URL.
 */
package ru.renlero.tracker.attributes

enum class EnvironmentType(val url: String) {

    PRODUCTION("https://xapi.tracker.example"),
    STAGING("https://xapi-stg.tracker.example"),
}
