/*
 * Describes the backend host: production, staging and dev base URLs, a service-mesh path, and the
 * names and lines of control headers. The production URL is read again on every access to prodUrl.
 * A JVM system property set at runtime therefore replaces it from the next read onward.
 */
package ru.renlero.flex.base.data.model.host

private const val PROD_FLEX_HOST = "https://delivery-prod.example"
private const val TEST_FLEX_HOST_DEV = "https://delivery-stg.example"
private const val TEST_FLEX_HOST_STG = "https://delivery-stg.example"
private const val MESH_FLEX_PATH = "api-courier-delivery.flex"

enum class Host(
    prodUrl: String,
    val stgUrl: String,
    val devUrl: String,
    val meshPath: String
) {
    /**
     * The arguments follow the constructor order (stgUrl, then devUrl), not the order in which the
     * constants above are declared.
     */
    FLEX_HOST(PROD_FLEX_HOST, TEST_FLEX_HOST_STG, TEST_FLEX_HOST_DEV, MESH_FLEX_PATH);

    /**
     * The backend's base URL: the [HOST_URL_PROPERTY] setting when given (e.g. the stand-in backend
     * on this machine, see README), else the URL above.
     */
    val prodUrl: String = prodUrl
        get() = System.getProperty(HOST_URL_PROPERTY) ?: field

    companion object {
        const val COURIER_PATH = "courier/"
        const val HOST_URL_PROPERTY = "flex.host.url"

        const val FORCE_HOST_HEADER_KEY = "Force-host"
        const val HEADER_COURIER_INFO_UPDATE_KEY = "Courier-info-update"
        /**
         * Builds a full "name: value" header line from the key, giving "Courier-info-update:
         * true". The two pairs below follow the same pattern.
         */
        const val HEADER_COURIER_INFO_UPDATE = "$HEADER_COURIER_INFO_UPDATE_KEY: true"
        const val HEADER_DEVICE_INFO_REQUIRED_KEY = "Device-info"
        const val HEADER_DEVICE_INFO_REQUIRED = "$HEADER_DEVICE_INFO_REQUIRED_KEY: true"
        const val HEADER_IGNORE_UPDATE_HASH_KEY = "Ignore-update-hash"
        const val HEADER_IGNORE_UPDATE_HASH = "$HEADER_IGNORE_UPDATE_HASH_KEY: true"
    }
}
