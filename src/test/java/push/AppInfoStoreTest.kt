/*
 * Exercises AppInfoStore on the Robolectric application. A new store reads empty tokens and a push
 * token that is not yet delivered. Saved tokens, the delivered mark and app info read back as
 * saved, and clear() removes the push token and app info.
 */
package push

import app.push.storage.AppInfoStore
import com.vk.push.common.AppInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tokens.TokenPair

@RunWith(RobolectricTestRunner::class)
class AppInfoStoreTest {

    @Test
    fun savedTokensAndHostAreReadBackUntilCleared() = runBlocking {
        val store = AppInfoStore(RuntimeEnvironment.getApplication())
        // A store with nothing saved gives a pair of empty strings, not null.
        assertEquals(TokenPair("", ""), store.getTokens())
        assertFalse(store.isPushTokenDelivered())

        store.saveTokens(TokenPair("push-1", "ext-1"))
        store.markPushTokenDelivered()
        // A blank public key is saved first to show that it reads back as no app info, then a real
        // key replaces it.
        store.saveAppInfo(AppInfo("host.app", " "))
        assertEquals(TokenPair("push-1", "ext-1"), store.getTokens())
        assertEquals("push-1", store.getPushToken())
        assertTrue(store.isPushTokenDelivered())
        assertNull(store.getAppInfo()) // a blank public key reads as no host
        store.saveAppInfo(AppInfo("host.app", "key"))
        assertEquals(AppInfo("host.app", "key"), store.getAppInfo())

        store.clear()
        // After clear the push token reads as null, while before any save getTokens gave empty
        // strings.
        assertNull(store.getPushToken())
        assertNull(store.getAppInfo())
    }
}
