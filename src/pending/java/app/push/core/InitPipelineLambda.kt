/*
 * Sets test mode from config, runs startup initialization, then reports the push token through the
 * task runner.
 */
package app.push.core

import app.di10.CommonModule

internal suspend fun initPipelineLambda(
    client: PushClient,
) = with(client) {
    // Throws IllegalStateException if CommonModule.config is null.
    testModeController.value.setTestModeEnabled(
        checkNotNull(CommonModule.config) {
            "CommonModule.init() must be called before accessing its members"
        }.testModeEnabled
    )
    startupInitializer.value.initialize()
    taskRunner.value.run(scope) {
        client.reportNewPushToken()
        rustorePushClient.value.e()
    }
}
