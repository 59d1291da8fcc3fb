package app.selfreg2

import app.selfreg.flow.SelfRegApi

/** The self-registration repository that the feature's view models use. */
interface SelfRegistrationFeature {
    val selfRegistrationFeature: SelfRegApi
}
