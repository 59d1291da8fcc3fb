package app.navigation.provider

import app.settings.FeatureFlags
import javax.inject.Provider
import ru.renlero.flex.flexmain.injection.FlexComponent

/**
 * Hands the home presenter the feature flags from home's dependencies, read on each get().
 */
class FeatureFlagsProvider(private val dependencies: FlexComponent.Dependencies) : Provider<FeatureFlags> {
    override fun get(): FeatureFlags = dependencies.getFeatureFlagChecker()
}
