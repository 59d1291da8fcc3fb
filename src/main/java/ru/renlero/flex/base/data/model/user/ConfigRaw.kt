/*
 * Turns raw distance settings, which may be missing, into the domain Config and fills in defaults.
 */
package ru.renlero.flex.base.data.model.user

import ru.renlero.flex.base.domain.model.user.Config

class ConfigRaw(
    val taskCompletionAllowedDistance: Int?,
    val taskArrivedStatusChangeAllowedDistance: Int?
) {
    class MapperToConfig {

        /**
         * Each null distance falls back to 500 on its own. For example, (null, 300) maps to
         * Config(500, 300).
         */
        fun mapToConfig(raw: ConfigRaw): Config {
            return Config(
                raw.taskCompletionAllowedDistance ?: 500,
                raw.taskArrivedStatusChangeAllowedDistance ?: 500
            )
        }
    }
}
