package toggles

/** The sign-in module's feature switches under the name the code screen imports. */
typealias FeatureToggles = app.features.FeatureToggles
