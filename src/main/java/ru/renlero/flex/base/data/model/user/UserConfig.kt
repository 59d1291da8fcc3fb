/*
 * Bundles the settings for each app: default deep link, backend host, endpoint paths and release
 * notes file name.
 */
package ru.renlero.flex.base.data.model.user

import ru.renlero.flex.base.data.model.host.EndpointProvider
import ru.renlero.flex.base.data.model.host.Host

enum class UserConfig(
    val defaultDeepLink: String,
    val host: Host,
    val endpointProvider: EndpointProvider,
    val releaseNotesFile: String
) {
    /**
     * The only entry, tying FLEX_HOST and FLEX_ENDPOINT_PROVIDER together.
     */
    FLEX_CONFIG("ozonflex://main", Host.FLEX_HOST, EndpointProvider.FLEX_ENDPOINT_PROVIDER, "flex_release_history.json")
}
