/*
 * Builds one of two instances, chosen by id, from three reused providers whose meaning depends on
 * that id. For id 0 it creates a TaskPricePresenter from the string source and injects its
 * navigator and router. For any other id it returns a SettingsClient: the first provider's client
 * is kept or replaced by the second one, depending on what the third provider's platform resolver
 * reports.
 */
package ru.renlero.flex.flextasklist.presentation.price

import dagger.internal.Preconditions
import reporting.UnknownErrorSender
import extensions.tagOf
import javax.inject.Provider
import logging.TimberLogger
import platformservices.PlatformServicesResolver
import provision.InstanceProvider
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.platformservices.fallback.data.FallbackServicesException
import settings.SettingsClient
import settingsmodule.SettingsClientModule
import app.factory.ResourceStrings
import kotlin.NoWhenBranchMatchedException

class TaskPricePresenterProvider(
  private val factoryProvider: Provider<*>,
  private val navigatorProvider: Provider<*>,
  private val routerProvider: Provider<*>,
  private val id: Int
) : InstanceProvider<Any> {
  override fun `get`(): Any {
    return when (id) {
      0 -> {
        TaskPricePresenter(factoryProvider.get() as ResourceStrings).also {
          BasePresenter_MembersInjector.injectNavigator(it, navigatorProvider.get() as UnknownErrorSender)
          it.router = routerProvider.get() as Router
        }
      }
      else -> {
        // This is a var because the fallback branches below replace it.
        var settingsClient = factoryProvider.get() as SettingsClient
        val fallbackSettingsClient = navigatorProvider.get() as SettingsClient
        val platformServicesResolver = routerProvider.get() as PlatformServicesResolver
        // Any platform other than the first one falls back to the fallback settings client
        when (platformServicesResolver.resolve().ordinal) {
          0 -> Unit
          1, 2 -> {
            TimberLogger.tag(tagOf(SettingsClientModule))
            TimberLogger.error(FallbackServicesException())
            settingsClient = fallbackSettingsClient
          }
          3 -> {
            TimberLogger.tag(tagOf(SettingsClientModule))
            TimberLogger.info("Use mock settings client")
            settingsClient = fallbackSettingsClient
          }
          else -> throw NoWhenBranchMatchedException()
        }
        // This throws if the chosen client is null, so a null is never returned.
        Preconditions.checkNotNullFromProvides(settingsClient)
        settingsClient
      }
    }
  }
}
