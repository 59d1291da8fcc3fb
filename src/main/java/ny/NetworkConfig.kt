package ny

/** The sign-in module's network settings; the defaults are used. */
class NetworkConfig
