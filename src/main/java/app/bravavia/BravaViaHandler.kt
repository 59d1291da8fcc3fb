/*
 * Routes a fast-entry auth action to one of three paths: a mobile-ID curtain event, an external
 * flow run by the client from provideIxbeTo, or a biometry dialog pushed as a screen on the
 * router. tryAutoEntry picks the path from the authMethod type and falls back to the top-level
 * biometry block. launchIxbeTo runs the external request in coroutineScope. When that request
 * needs an intent sender, it stores the action in savedStateHandle and emits an IntentSenderEvent
 * on sharedEvents. restoreAuthAction is then expected with the result: it reads and clears the
 * saved action and continues with biometry or router.proceed.
 */
package app.bravavia

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.auth.EventSender
import app.biometrydialog.BiometryAuthArgs
import app.biometrydialog.BiometryAuthDialog
import app.ixbeto.FlowEvent
import app.ixbeto.RemoteConfigClient
import authflow.AuthFlowInteractor
import authdomain.FastEntryScreens as BravaViaScreens
import screen.ScreenStateHolderContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO.BravaViaDataDTO
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO.BravaViaDataDTO.BravaViaAuthMethodDTO
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO.BravaViaDataDTO.BravaViaAuthMethodDTO.AuthMethodType
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO.BravaViaDataDTO.BravaViaAuthMethodDTO.AuthMethodType.AuthMethodSelector
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO.BravaViaDataDTO.BravaViaAuthMethodDTO.AuthMethodType.Biometry
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO.BravaViaDataDTO.BravaViaAuthMethodDTO.AuthMethodType.Instant
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO.BravaViaDataDTO.BravaViaAuthMethodDTO.AuthMethodType.Sequential
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO.BravaViaDataDTO.BravaViaBiometryDTO

class BravaViaHandler(
    val router: AuthFlowInteractor,
    private val biometryDialogRequestKey: String,
    private val provideBiometryAuth: () -> EventSender,
    private val provideIxbeTo: () -> RemoteConfigClient,
    val coroutineScope: CoroutineScope,
    private val screenStateHolder: ScreenStateHolderContract,
    private val savedStateHandle: SavedStateHandle,
) {

    /**
     * A default MutableSharedFlow has no replay and no buffer, so an event emitted while nothing
     * collects sharedEvents is dropped.
     */
    private val authEvents = MutableSharedFlow<AuthEvent>()
    val sharedEvents = authEvents.asSharedFlow()

    /**
     * The analytics event is sent before the action goes to the router, and both run in one
     * launched coroutine so that order holds.
     */
    fun onBravaViaAction(analyticTag: String, authActionDTO: BravaViaActionDTO, isBiometry: Boolean) {
        coroutineScope.launch {
            provideBiometryAuth().sendEvent(isBiometry, analyticTag)
            router.proceed(authActionDTO)
        }
    }

    suspend fun restoreAuthAction(requestCode: Int, intent: Intent) {
        provideIxbeTo().load(requestCode)

        // When no action was saved, the call only loads the result and returns.
        val authActionDTO =
            savedStateHandle.get<BravaViaActionDTO>(AUTH_ACTION_SAVED_STATE_KEY)
                ?: return

        // The action is cleared before use so that a second call with the same result does not
        // replay it.
        savedStateHandle.set<BravaViaActionDTO>(AUTH_ACTION_SAVED_STATE_KEY, null)

        // A saved action without data.authMethod throws IllegalStateException.
        val authMethod = authActionDTO.data?.authMethod ?: error("Required value was null.")

        // This matches the success path in launchIxbeTo: a Sequential method continues with
        // biometry, and one without a biometry block does nothing more.
        if (authMethod.type == AuthMethodType.Sequential) {
            authMethod.biometry?.let { biometry ->
                launchBiometry(
                    biometry = biometry,
                    authActionDTO = authActionDTO
                )
            }
        } else {
            router.proceed(authActionDTO)
        }
    }

    /**
     * Returns true when some path took over the action and false when nothing was launched.
     */
    fun tryAutoEntry(
        bravaViaData: BravaViaDataDTO,
        authActionDTO: BravaViaActionDTO,
        autoEntry: Boolean
    ): Boolean {
        // With autoEntry and a curtain present, the curtain wins and no auth method or biometry is
        // tried.
        if (autoEntry) {
            bravaViaData.mobileIdCurtain?.let { mobileIdCurtain ->
                screenStateHolder.onMobileIdCurtainShown()
                val event = AuthEvent.BravaViaEvent(
                    curtain = mobileIdCurtain,
                    bravaViaData = bravaViaData,
                    bravaViaActionDTO = authActionDTO
                )
                coroutineScope.launch {
                    authEvents.emit(event)
                }

                // Returns true at once, although the event is only emitted later by the launched
                // coroutine.
                return true
            }
        }

        bravaViaData.authMethod?.also { authMethodDTO ->
            val isProceed = when (authMethodDTO.type) {
                Instant -> launchIxbeTo(authMethodDTO, authActionDTO)
                // The check short-circuits, so biometry launches here only when launchIxbeTo
                // returns false (no id, or the client is unavailable). Otherwise biometry follows
                // later, after the flow reports success.
                Sequential -> launchIxbeTo(authMethodDTO, authActionDTO) || (
                    authMethodDTO.biometry?.let {
                        launchBiometry(
                            it,
                            authActionDTO
                        )
                    } ?: false)

                // A selector launches nothing here; only bravaViaData.biometry below can still
                // take over.
                AuthMethodSelector -> false
                Biometry -> authMethodDTO.biometry?.let {
                    launchBiometry(
                        it,
                        authActionDTO
                    )
                } ?: false
            }

            // When isProceed is false, control falls through to the top-level biometry block.
            if (isProceed) return true
        }

        return bravaViaData.biometry?.let { launchBiometry(it, authActionDTO) } ?: false
    }

    private fun launchBiometry(
        biometry: BravaViaBiometryDTO,
        authActionDTO: BravaViaActionDTO
    ): Boolean {
        // Returns false with no side effects, so the caller can try another path.
        if (!provideBiometryAuth().available()) {
            return false
        }
        val biometryArgs =
            BiometryAuthArgs(
                biometry.analyticTag,
                biometry.permission?.title,
                biometry.permission?.subtitle,
                authActionDTO
            )

        val biometryDialog = BiometryAuthDialog()
        // Capacity 2 matches the two entries put below.
        val bundle = Bundle(2)
        bundle.putString("request_key", biometryDialogRequestKey)
        bundle.putParcelable("params", biometryArgs)
        biometryDialog.arguments = bundle

        val screen = BravaViaScreens.BiometryArgsScreen(biometryDialog)
        // The screen is emitted on the router's own scope, not on coroutineScope, and true is
        // returned before the emission runs.
        router.scope.launch {
            router.screens.emit(screen)
        }
        return true
    }

    private fun launchIxbeTo(
        authMethod: BravaViaAuthMethodDTO,
        authActionDTO: BravaViaActionDTO
    ): Boolean {
        // With no method id there is no external flow, so it returns false and tryAutoEntry can
        // try biometry.
        val contextId = authMethod.id ?: return false

        if (!provideIxbeTo().available()) {
            return false
        }

        // The result is handled asynchronously; the method reports true as soon as the request is
        // launched, whatever the outcome.
        coroutineScope.launch {
            val event = provideIxbeTo().request(contextId, null, emptyMap())

            val proceed = when (event) {
                // Start, Reset and Finish count as success. Any other event except Launch is
                // ignored, so the action is left unhandled.
                FlowEvent.Start, FlowEvent.Reset, FlowEvent.Finish -> true
                else -> false
            }

            if (proceed) {
                if (authMethod.type == Sequential) {
                    authMethod.biometry?.let {
                        launchBiometry(
                            biometry = it,
                            authActionDTO = authActionDTO
                        )
                    }
                } else {
                    router.proceed(authActionDTO)
                }
            } else {
                when (event) {
                    is FlowEvent.Launch -> {
                        // Kept so the action can be resumed in restoreAuthAction
                        savedStateHandle.set(AUTH_ACTION_SAVED_STATE_KEY, authActionDTO)
                        // The collector is expected to start this intent sender and pass its
                        // result to restoreAuthAction.
                        authEvents.emit(AuthEvent.IntentSenderEvent(event.intentSender))
                    }

                    else -> {}
                }
            }
        }
        return true
    }

    private companion object {

        /**
         * launchIxbeTo writes this key, and restoreAuthAction reads and clears it.
         */
        private const val AUTH_ACTION_SAVED_STATE_KEY = "auth_action_saved_state_key"
    }

}
