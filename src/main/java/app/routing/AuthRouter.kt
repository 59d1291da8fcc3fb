package app.routing

/** The session component's screen router: the biometric sign-in repository. */
typealias AuthRouter = auth.biometry.BiometryRepository
