/*
 * Holds, for each endpoint provider, the relative path used for the app-update version check.
 */
package ru.renlero.flex.base.data.model.host

enum class EndpointProvider(val checkVersion: String) {
    FLEX_ENDPOINT_PROVIDER("v1/app-update")
}
