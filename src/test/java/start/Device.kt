package start

import android.app.Application
import android.provider.Settings
import androidx.startup.AppInitializer

/**
 * What a phone has and Robolectric's device lacks: the device id (ANDROID_ID) and the Android key store (the in-memory
 * stand-in in stubs/java/keystore), set before the Application starts (from a @BeforeClass); and the process
 * lifecycle, which androidx.startup's provider starts on a phone but not here (Robolectric creates the provider before
 * the application context is set, so it defers): run again once the Application is up.
 */
object Device {
    @JvmStatic
    fun prepare() {
        keystore.AndroidKeyStoreStandIn.install()
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    fun startProcessLifecycle(app: Application) {
        // androidx.startup's initializer is one per process: the one an earlier test's app made would skip this app
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        app.contentResolver.acquireContentProviderClient(app.packageName + ".androidx-startup")!!.use { it.localContentProvider!!.onCreate() }
        // what ML Kit's init provider (the manifest's) does on a phone, once per process: the scanning screen's barcode client needs it
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(app)
    }
}
