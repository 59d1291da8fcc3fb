/*
 * An empty screen interface plus the key for destination payloads.
 */
package ru.renlero.flex.navigation.core

interface NavScreen {

    companion object {
        const val NAV_DESTINATION_PAYLOAD = "NAV_DESTINATION_PAYLOAD"
    }
}
