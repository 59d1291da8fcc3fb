/*
 * Carries the set of startup initializers; equal entries collapse into one.
 */
package app.startup3

import ru.renlero.flex.base.data.Initializer

class AppInitializers(
    val initializers: Set<Initializer>
)
