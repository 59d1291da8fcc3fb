package provider

import app.init.InitProvider

/**
 * Only keeps a reference to the given provider; exposes no members.
 */
class ProviderHolder(private val provider: InitProvider)
