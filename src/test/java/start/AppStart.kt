package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.OzonFlexApp
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * The app's start here: starts the stand-in backend (unless `flex.host.url` already names a running one) and points
 * the app at it, opens the launcher activity (or the deep link given as the first argument) under Robolectric, the
 * way a user opens the app, then prints the text on screen and saves a PNG of it.
 * Run through the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = OzonFlexApp::class)
// the Application is made when first asked for, after the stand-in listens (made before, its tracker's authorize was refused)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStart {

    @Test
    fun start() {
        // the stand-in starts here, in the sandbox with its security providers (as the tests' does): started before,
        // its https handshakes with the app were reset
        System.getProperty("start.backend.port")?.let {
            backend.StandInBackend.start(it.toInt(), System.getProperty("backend.data", "stubs/backend-data.json"), true)
        }
        val context = RuntimeEnvironment.getApplication()
        Device.startProcessLifecycle(context)
        // like a phone without a browser that serves custom tabs
        shadowOf(context).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val link = System.getProperty("start.link").orEmpty()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("The manifest names no launcher activity")
        val intent = if (link.isEmpty()) launch else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setComponent(launch.component)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        var activity = Robolectric.buildActivity(type, intent).setup().get()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
        // an activity that the screen starts comes on top, as on a phone
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val nextType = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(nextType, next).setup().get()
            repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
        }
        val root = activity.window.decorView
        println("== ${activity.javaClass.name}")
        (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments?.forEach { println("== screen ${it.javaClass.name}") }
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png", "target/screen.png"))
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen saved to ${png.absolutePath}")
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = Device.prepare()

        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            args.firstOrNull()?.let { System.setProperty("start.link", it) }
            backend.StandInBackend.trustItsCertificate()
            if (System.getProperty("flex.host.url").isNullOrEmpty()) {
                val port = System.getProperty("backend.port", "8080")
                System.setProperty("start.backend.port", port)
                System.setProperty("flex.host.url", "https://127.0.0.1:$port/")
            }
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
