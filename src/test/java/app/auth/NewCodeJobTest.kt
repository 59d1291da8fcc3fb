package app.auth

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.jalvarex.JalvaRexFragment
import app.selfreg.ui.WelcomeFragment
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import ru.renlero.android.cell.text.TextFieldCellView
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import ru.renlero.flex.selfreg.main.SelfregActivity
import start.StartedApp
import start.screenPng
import start.tap

/**
 * From the app's start, the code page counts down to a new code, then shows the new-code button; its tap has the
 * stand-in send a new code, with which (the old one now refused) the courier signs in. Closing the sign-in host on the
 * phone page brings the welcome back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewCodeJobTest {

    @get:Rule
    val start = StartedApp()

    @Test
    fun theCountdownEndsInTheNewCodeButtonWhoseCodeSignsIn() {
        val (main, auth, code) = start.codePage()
        val countdown = auth.findViewById<TextFieldCellView>(R.id.otpInput)!!.mainView.labelView
        val button = auth.findViewById<View>(R.id.newCodeButton)!!
        start.waitFor("the countdown") { countdown.text.toString() == "Get a new code in 01:00" }
        assertFalse(button.isVisible)
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertTrue(button.isVisible)

        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            tap(button)
            start.waitFor("a new code") { "one-time sign-in code" in log.toString() && countdown.text.toString() == "Get a new code in 01:00" }
        } finally {
            System.setOut(out)
        }
        val newCode = Regex("one-time sign-in code for \\d*: (\\d+)").find(log.toString())!!.groupValues[1]
        start.typeCode(auth, code)
        start.waitFor("the old code refused") { auth.findViewById<TextView>(R.id.errorText)!!.text.toString() == "Wrong code" }
        start.typeCode(auth, newCode)
        start.waitFor("home") { main.supportFragmentManager.fragments.any { it is JalvaRexFragment } }
    }

    /** The host's close on the phone page ends the flow as cancelled: the welcome shows again, and its login opens the phone page anew. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun closeOnThePhonePageBringsTheWelcomeBack() {
        start.launch()
        val auth = start.phonePage(start.next())
        tap(auth.binding.closeView)
        assertTrue(auth.isFinishing)
        val welcome = start.next() as SelfregActivity
        assertTrue(welcome.supportFragmentManager.findFragmentById(R.id.fragment_container) is WelcomeFragment)
        screenPng(welcome.window.decorView, "welcome-after-close")
        start.phonePage(welcome)
    }
}
