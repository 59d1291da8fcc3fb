/*
 * Configures Sentry options: trace sampling, a fixed environment, the DSN, uncaught-exception
 * capture and fragment lifecycle tracking for the owner's application.
 */
package app.startup3

import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.fragment.FragmentLifecycleIntegration

class SentryOptionsConfigurator(
    private val owner: SentryInitializer
) : Sentry.OptionsConfiguration<SentryAndroidOptions> {
  override fun configure(options: SentryAndroidOptions) {
    options.apply {
      // 1.0 samples every transaction in release builds; other builds sample none.
      tracesSampleRate = if (owner.appInfoProvider.isReleaseBuild) 1.0 else 0.0
      // Fixed for all build types.
      environment = "release"
      dsn =
        "https://SENTRY_PUBLIC_KEY@sentry.example/SENTRY_PROJECT_ID"
      isEnableUncaughtExceptionHandler = true
      addIntegration(
          FragmentLifecycleIntegration(
              owner.application,
              true,
              true
          )
      )
    }
  }
}
