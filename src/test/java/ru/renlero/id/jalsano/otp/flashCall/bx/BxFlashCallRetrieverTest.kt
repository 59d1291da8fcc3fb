/*
 * Checks that BxFlashCallRetriever, observing a resumed fragment's lifecycle, passes on the number
 * of the first incoming-call broadcast and drops the later one.
 */
package ru.renlero.id.jalsano.otp.flashCall.bx

import android.Manifest
import android.content.Intent
import android.telephony.TelephonyManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BxFlashCallRetrieverTest {

    @Test
    fun handsOnTheFirstIncomingNumberOnly() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Granted up front so that permission checks for phone state and call log pass.
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG
        )
        val fragment = Fragment()
        // commitNow adds the fragment at once, so its lifecycle has already moved forward when the
        // observer is added.
        activity.supportFragmentManager.beginTransaction().add(fragment, "otp").commitNow()
        val numbers = mutableListOf<String>()
        fragment.lifecycle.addObserver(BxFlashCallRetriever { numbers += it })

        listOf("+79990001234", "+79990005678").forEach { number ->
            activity.sendBroadcast(
                Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number)
            )
            // Delivers each broadcast before the next is sent, so their order is fixed.
            ShadowLooper.idleMainLooper()
        }

        assertEquals(listOf("+79990001234"), numbers)
    }
}
