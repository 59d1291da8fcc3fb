package app.bravavia

import android.content.IntentSender
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO.BravaViaDataDTO

/** What the fast-entry handler asks its screen to show: the mobile-ID curtain, or the instant sign-in's system sheet. */
sealed interface AuthEvent {
    data class BravaViaEvent(
        val curtain: BravaViaDataDTO.MobileIdCurtain,
        val bravaViaData: BravaViaDataDTO,
        val bravaViaActionDTO: BravaViaActionDTO,
    ) : AuthEvent {
        val source get() = curtain
        val data get() = bravaViaData
        val action get() = bravaViaActionDTO
    }

    class IntentSenderEvent(val intentSender: IntentSender) : AuthEvent
}
