/*
 * Pairs a URL with headers; equality compares the URL and the map contents.
 */
package app.selfreg.web

data class UrlWithHeaders(
    val url: String,
    val additionalHeaders: Map<String, String>,
)
