/*
 * Resets the cached token, triggers the FCM action, then reports the token through the task runner
 * on the client's scope.
 */
package app.push.core

import app.request.RequestCallback

internal suspend fun tokenSyncLambda(
	client: PushClient,
) = with(client) {
	tokenStorage.value.cache.reset()
	
	fcmActionSender.value.triggerSendFCMAction()
	
	taskRunner.value.run(scope) {
		client.reportNewPushToken()
		val callback = RequestCallback<String>()
		// Throws IllegalStateException if PushClient.instance is null.
		checkNotNull(PushClient.instance) {
			"Client SDK is not initialized, did you call init method in your Application class?"
		}.rustorePushClient.value.f(callback)
	}
}
