package provider

import app.init.InitProvider

/**
 * Keeps the given provider.
 */
class ProviderHolder(val provider: InitProvider)
