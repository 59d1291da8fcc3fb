/*
 * Starts the Play services SMS Retriever and registers an SmsReceiver for its broadcast, handing
 * each code to onCodeReceived. onCreate continues only if Play services are available and their
 * installed version is at least MIN_SERVICES_VERSION. The receiver is created only once the start
 * task succeeds. onDestroy removes the observer and unregisters the stored receiver.
 */
package ru.renlero.id.jalsano.otp.sms

import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import smsreceiver.SmsReceiver
import version.Version
import versionparsing.VersionParser

class SmsOtpRetriever(
    private val onCodeReceived: (String) -> Unit
) : LifecycleObserver {

    private companion object {
        val MIN_SERVICES_VERSION = Version(0x13, 9, 0)
    }

    private var receiver: SmsReceiver? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        val context = (owner as? Fragment)?.activity ?: return
        // Any exception from the availability check counts as unavailable.
        val hasGms = try {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
                ConnectionResult.SUCCESS
        } catch (e: Exception) {
            false
        }

        if (!hasGms) return

        val version = try {
            // Keeps the part of the trimmed versionName before the first space, so "21.3.0 (100)"
            // gives "21.3.0". A null or blank name, a null parse result or any exception ends
            // onCreate.
            context.packageManager.getPackageInfo("com.google.android.gms", 0).versionName
                ?.takeIf { it.isNotBlank() }
                ?.trim()
                ?.split(" ")
                ?.firstOrNull()
                ?.let { VersionParser.parse(it) }
        } catch (e: Exception) {
            null
        } ?: return

        // Older Play services skip the retriever without registering anything.
        if (version < MIN_SERVICES_VERSION) return

        SmsRetriever.getClient(context)
            .startSmsRetriever()
            .addOnSuccessListener {
                // Registration happens in the success callback, so receiver stays null until the
                // task succeeds, and a failure leaves it null.
                val rec = SmsReceiver { code -> onCodeReceived(code) }
                receiver = rec
                context.registerReceiver(rec, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))
            }
            .addOnFailureListener {}
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        val context = (owner as? Fragment)?.activity ?: return
        // The same availability check gates unregistering and mirrors the path onCreate took.
        val hasGms = try {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
                ConnectionResult.SUCCESS
        } catch (e: Exception) {
            false
        }

        if (!hasGms) return

        receiver?.let {
            context.unregisterReceiver(it)
            receiver = null
        }
    }
}
