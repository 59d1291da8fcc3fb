/*
 * Defines the single call that supplies the current UserConfig.
 */
package ru.renlero.flex.base.data.config

import ru.renlero.flex.base.data.model.user.UserConfig

interface UserConfigManager {
    fun getUserConfig(): UserConfig
}
