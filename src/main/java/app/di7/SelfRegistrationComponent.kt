/*
 * Wires the self-registration parts into one object that also serves as their ContextProvider.
 * Construction runs in declaration order. The init block picks the base URL and builds
 * apiComponent. Then repositoryComponent, featureComponent and navigator are created, and each of
 * the first three receives this. The overriding getters forward config values, the API from
 * apiComponent, selfRegApi from repositoryComponent and navigator as callback. The get methods
 * return whatever featureComponent's factories produce.
 */
package app.di7

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.config.BuildEnvironment
import app.config.SelfRegistrationConfig
import app.selfreg.SelfRegistrationApiSourceImpl
import app.selfreg2.SelfRegistrationDiModuleImpl
import selfregistration.SelfRegistrationModuleWrapper
import app.navigation2.NavigatorImpl
import app.navigation2.ResultCallback
import app.selfreg.flow.SelfRegApi
import activation.ActivationViewModel as PollingUseCase
import ru.renlero.flex.selfreg.feature.data.SelfRegistrationApi
import ru.renlero.flex.base.data.model.host.Host

internal class SelfRegistrationComponent(

    val application: Application,
    override val config: SelfRegistrationConfig
) : ContextProvider {
    val apiComponent: SelfRegistrationApiSourceImpl

    init {
        // The host setting (the stand-in backend, see README) comes first; else only STG uses the
        // first host and every other environment gets the second URL.
        val baseUrl = System.getProperty(Host.HOST_URL_PROPERTY) ?: if (config.environment == BuildEnvironment.STG) {
            "https://mass-crm-api-stg.example"
        } else {
            "https://api-selfreg.example"
        }
        // Assigned here so that the val can use the URL computed just above. It receives this
        // while repositoryComponent, featureComponent and navigator are still unset.
        apiComponent = SelfRegistrationApiSourceImpl(
            selfRegistrationDiModuleApi = this,
            baseUrl = baseUrl,
            cookieJar = config.cookieJar
        )
    }

    /**
     * Initialized after the init block, so apiComponent is already assigned when this gets this.
     * featureComponent and navigator are not yet set at this point.
     */
    val repositoryComponent = SelfRegistrationDiModuleImpl(
        selfRegistrationDiModule = this
    )
    val featureComponent = SelfRegistrationModuleWrapper(
        delegate = this
    )
    val navigator = NavigatorImpl()

    /**
     * Returns the same navigator on every read, so results sent through callback go into that one
     * navigator's channel.
     */
    override val callback: ResultCallback
        get() = navigator

    fun getSavedStateDependency(savedState: SavedStateHandle) =
        featureComponent.createViewModel(savedState)

    /**
     * These flow getters call featureComponent on every call and pass the screen's nested
     * navigator, not the root navigator.
     */
    fun getRouteComponent(nestedNavigator: NavigatorImpl) =
        featureComponent.createRegistrationFlow(nestedNavigator)

    fun getFlowComponent(nestedNavigator: NavigatorImpl) =
        featureComponent.createVerificationFlow(nestedNavigator)

    fun getStepComponent(nestedNavigator: NavigatorImpl) =
        featureComponent.createDocumentsFlow(nestedNavigator)

    override val selfRegApi: SelfRegApi
        get() = repositoryComponent.selfRegistrationFeature

    override val appId: String
        get() = config.getAccountId()

    override val appName: String
        get() = config.appName

    override val selfRegistrationApi: SelfRegistrationApi
        get() = apiComponent.selfRegistrationApi()

    val appContext: Context
        get() = application.applicationContext

    fun getSessionComponent(): PollingUseCase = featureComponent.createPollingUseCase()

    override val appVersion: String
        get() = config.appVersion

    fun getPrefetchComponent() = featureComponent.createStartupComponent()

    fun getDeliveryComponent() = featureComponent.createSubmitComponent()

    fun getOrderComponent() = featureComponent.createSubmitUseCase()

    fun getMapComponent() = featureComponent.createSettingsUseCase()
}
