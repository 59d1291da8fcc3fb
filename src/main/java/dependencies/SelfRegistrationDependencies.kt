package dependencies

import app.selfreg.flow.SelfRegApi

/** The self-registration repository, as the feature's modules read it from the component. */
interface SelfRegistrationDependencies {
    val selfRegApi: SelfRegApi
}
