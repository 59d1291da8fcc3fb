/*
 * Either idle with trusted-device confirmation content, or dismissed without any data.
 */
package app.authstate

import ru.renlero.id.logout.data.ConfirmTrustedDeviceDTO

sealed class TrustedDeviceState {
    data class Idle(val content: ConfirmTrustedDeviceDTO) : TrustedDeviceState()
    object Dismissed : TrustedDeviceState()
}
