/*
 * Keeps a file-private constant with the same app-update path string that EndpointProvider holds.
 */
package ru.renlero.flex.base.data.model.host

private const val CHECK_VERSION_FLEX = "v1/app-update"
