package app.push

import app.notify2.PushSessionAdapter
import push2.PushTokenManager

class OzonPushTokenManagerFactory : dagger.internal.Factory<PushTokenManager> {
    /**
     * The push token manager forwards to the push client that PushInitializer sets up.
     */
    override fun get(): PushTokenManager = PushSessionAdapter()

    object InstanceHolder {
        @JvmField
        val INSTANCE = OzonPushTokenManagerFactory()
    }
}
