/*
 * Sends a request to confirm this device as trusted. The URL is built from the action's link, and
 * the request carries the repository's deviceId params.
 */
package app.logout

import ru.renlero.id.logout.data.ConfirmTrustedDeviceDTO

/**
 * Обновляет доверенный статус текущего устройства.
 */
internal class ConfirmTrustedDeviceCall(
        private val action: ConfirmTrustedDeviceDTO.Button.Action,
        private val repository: LogoutRepository
) {
    suspend operator fun invoke(): Any? {
        val url = "composer-api.bx/_action/${action.link}"
        // The first read builds the deviceId map, and later calls reuse the same map.
        val params = repository.params.value
        return repository.api.confirmTrustedDevice(url, params)
    }
}
