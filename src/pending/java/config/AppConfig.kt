/*
 * Builds one Config2 from a ConfigModule on first use of AppConfig and hands that instance out.
 */
package config

import configmodule.ConfigModule
import configuration.Config2

object AppConfig {
    private lateinit var config: Config2

    init {
        val builder = Config2.Builder()
        builder.withModule(ConfigModule())
        config = Config2(builder)
    }

    // config is assigned once, in init.
    fun getConfig(): Config2 {
        return config
    }
}
