package nx

import app.auth.di.ProvidesRxUtils

/** The sign-in module's network part; it holds the module it belongs to. */
class NetworkAuthComponent(val module: ProvidesRxUtils)
