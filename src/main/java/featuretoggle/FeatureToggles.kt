package featuretoggle

/** The sign-in module's feature switches under the name the sign-in host imports. */
typealias FeatureToggles = app.features.FeatureToggles
