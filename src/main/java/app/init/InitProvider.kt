package app.init

/** What the sign-in module's localization holder is built from. */
interface InitProvider
