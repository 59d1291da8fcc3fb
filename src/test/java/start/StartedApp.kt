package start

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.auth.AppModules
import app.auth.ui.ContextProvider
import io.reactivex.plugins.RxJavaPlugins
import app.config.AppHooks
import app.jalvarex.JalvaRexFragment
import app.support.PendingCallbackHolder
import background.BackgroundTestApp
import auth.otp.AuthOtpScreen
import backend.LocalBackend
import flex.tasklist.di.SharedStorage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import androidx.work.impl.WorkManagerImpl
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.OzonFlexApp
import ru.renlero.android.cell.text.TextFieldCellView
import ru.renlero.flex.R
import ru.renlero.flex.base.data.ForegroundService
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.flextasklist.presentation.TaskListFragment
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.detail.TaskDetailFragment
import ru.renlero.flex.tracking.location.data.TrackingService
import ru.renlero.flex.valmezo.data.FlexActiveTaskService
import ru.renlero.id.jalsano.main.AuthFlowActivity
import ru.renlero.push.sdk.OzonPush
import ru.renlero.tracker.OzonTracker
import ru.renlero.tracker.base.getAsyncExecutorService

/**
 * The real app started in a test, the way a user opens it, against the stand-in backend ([LocalBackend], https).
 * A test class names the app's Application and starts it lazily, and holds this as a rule:
 *
 *     @RunWith(RobolectricTestRunner::class)
 *     @Config(application = OzonFlexApp::class)
 *     @LazyApplication(LazyApplication.LazyLoad.ON)
 *     class SomeJobTest {
 *         @get:Rule val start = StartedApp()
 *         @Test fun job() { val home = start.signIn() ... }
 *     }
 *
 * Before the test (before the Application is first touched) it prepares the device and points the app's host at the
 * stand-in; after it, it drops the process statics that the app's start leaves (the tracker, the config source, the
 * host setting), so that later tests start clean.
 */
class StartedApp(private val tracking: Boolean = false) : ExternalResource() {

    override fun before() {
        Device.prepare()
        System.setProperty(Host.HOST_URL_PROPERTY, LocalBackend.url())
    }

    override fun after() = reset()

    /** The Application, up with its process lifecycle (like a phone without a browser that serves custom tabs). */
    val app: OzonFlexApp by lazy {
        (RuntimeEnvironment.getApplication() as OzonFlexApp).also {
            Device.startProcessLifecycle(it)
            shadowOf(it).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
            // Binding a foreground service creates it, as on a phone (Robolectric hands out a binder given beforehand).
            // The tracking service only where a test asks for it.
            if (tracking) bindCreates(it, Intent(it, TrackingService::class.java), TrackingService::class.java)
            else shadowOf(it).declareComponentUnbindable(ComponentName(it, TrackingService::class.java))
            bindCreates(it, Intent(it, FlexActiveTaskService::class.java).setAction("ru.renlero.flex.START_TIMER_WIDGET"), FlexActiveTaskService::class.java)
        }
    }

    private fun bindCreates(app: OzonFlexApp, intent: Intent, type: Class<out ForegroundService>) {
        val service by lazy { Robolectric.buildService(type, intent).create().get() }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component,
            object : ForegroundService.ForegroundBinder() { override fun getService() = service })
    }

    /** Opens the main activity with the launcher intent, or with [intent] (e.g. a deep link). */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent.setComponent(intent.component ?: launcherComponent())).setup().also { opened += it }.get()

    /** The activities opened here, closed after the test so that the process lifecycle (one per process) goes back to created. */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    private fun launcherComponent() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component

    /** The app goes to the background (its activities stopped, as the home button does; the process lifecycle stops after its delay). */
    fun toBackground() {
        opened.reversed().forEach { it.pause().stop() }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** The app comes back to the front (its activities started and resumed again). */
    fun toFront() {
        opened.forEach { it.restart().resume() }
        ShadowLooper.idleMainLooper()
    }

    /** The phone has a browser, which opens https links. */
    fun withBrowser() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
    }

    /** The task page that [home]'s task list shows (the current task's), once one is resumed. */
    fun taskPage(home: MainActivity): View? = home.supportFragmentManager.findFragmentById(R.id.main_content)!!.childFragmentManager.fragments.single()
        .childFragmentManager.fragments.single { it is TaskListFragment }.childFragmentManager.fragments.firstOrNull { it.isResumed }?.view

    /** Runs the main looper until [condition] holds (30 s at most), its clock standing still. */
    fun waitFor(what: String, condition: () -> Boolean) = start.waitFor(what, false, condition)

    /** The app's activity that the app (a screen, a receiver) starts next, opened as on a phone; system screens it opens (settings) are passed over. */
    fun next(): Activity {
        var component: ComponentName? = null
        var started: Intent? = null
        waitFor("a started activity") {
            started = shadowOf(app).nextStartedActivity
            component = started?.let { it.component ?: app.packageManager.resolveActivity(it, 0)?.activityInfo?.let { a -> ComponentName(a.packageName, a.name) } }
            component != null
        }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(component!!.className) as Class<Activity>, started).setup().also { opened += it }.get()
    }

    /**
     * From the launcher as a new user: the welcome page's login button, the entry page, [phone] typed, the code page,
     * the code from the stand-in's log typed; the startup gate then opens home. Hands back the main activity at home.
     * With [home] false it returns once signed in, the finished welcome and sign-in screens closed as on a phone.
     * [onSubmit] does what the user meets between the phone and the code page (an antibot page), [onCode] what they meet
     * after the code (an offer).
     */
    fun signIn(phone: String = PHONE, home: Boolean = true, onSubmit: (AuthFlowActivity) -> Unit = {}, onCode: (AuthFlowActivity) -> Unit = {}): MainActivity {
        val (main, auth, code) = codePage(phone, onSubmit)
        typeCode(auth, code)
        onCode(auth)
        if (!home) return main.also { waitFor("signed in") { auth.isFinishing }; opened.removeAll { c -> c.get().isFinishing.also { if (it) c.pause().stop().destroy() } } }
        waitFor("home") { main.supportFragmentManager.fragments.any { it is JalvaRexFragment } }
        return main
    }

    /** The [welcome] page's login button tapped: hands back the sign-in host once its entry (phone) page has loaded. */
    fun phonePage(welcome: Activity): AuthFlowActivity {
        tap(welcome.findViewById<View>(R.id.button_login_action)!!.findViewById<View>(R.id.button)!!)
        val auth = next() as AuthFlowActivity
        waitFor("entry page") { (auth.supportFragmentManager.findFragmentById(R.id.authFlowContainer) as? ContextProvider)?.viewModel?.entryVO() != null }
        return auth
    }

    /** [signIn]'s way up to the loaded code page; hands back the main activity, the sign-in host and the code the stand-in logged. */
    fun codePage(phone: String = PHONE, onSubmit: (AuthFlowActivity) -> Unit = {}): Triple<MainActivity, AuthFlowActivity, String> {
        val main = launch()
        val auth = phonePage(next())
        fun page() = auth.supportFragmentManager.findFragmentById(R.id.authFlowContainer)
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            page()!!.requireView().findViewById<EditText>(R.id.phoneInput)!!.setText(phone)
            tap(page()!!.requireView().findViewById<Button>(R.id.submitButton)!!)
            onSubmit(auth)
            waitFor("code page") { page() is AuthOtpScreen && log.toString().contains("one-time sign-in code") }
        } finally {
            System.setOut(out)
        }
        val code = Regex("one-time sign-in code for \\d*$phone: (\\d+)").find(log.toString())!!.groupValues[1]
        waitFor("code page loaded") { (page() as AuthOtpScreen).viewModel().otp() != null }
        return Triple(main, auth, code)
    }

    /** Types [code] into [auth]'s code page and taps its sign-in button (once the code is whole). */
    fun typeCode(auth: AuthFlowActivity, code: String) {
        fun page() = auth.supportFragmentManager.findFragmentById(R.id.authFlowContainer)
        val codePage = page()!!.requireView()
        codePage.findViewById<TextFieldCellView>(R.id.otpInput)!!.mainView.inputViewGroup.inputView.setText(code)
        ShadowLooper.idleMainLooper()
        codePage.findViewById<View>(R.id.continueButton)!!.takeIf { it.isEnabled && page() is AuthOtpScreen }?.let { tap(it) }
    }

    /**
     * Opens the deep link [host] (one of the `host_*` strings, with [query] such as `?state=done`); signed in, the link opens home and leaves the screen
     * to the callback that home's task map runs when it resumes, which is run here.
     */
    fun openLink(host: Int, query: String = ""): MainActivity {
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("${app.getString(R.string.deep_link_scheme)}://${app.getString(host)}$query")))
        ShadowLooper.idleMainLooper()
        PendingCallbackHolder.callback?.also { PendingCallbackHolder.callback = null }?.invoke()
        return activity
    }

    /** Drops what the app's start leaves in the process: the host setting, the trackers, the config source, the push SDK, the RxJava error handler, the night mode. */
    fun reset() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // WorkManager is one per process: the next test's app gets its own (the delegated one, handed out while set, goes too)
        for (field in listOf("sDefaultInstance", "sDelegatedInstance")) WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        System.clearProperty(Host.HOST_URL_PROPERTY)
        // the WebView cookie store is one per process here: the session's cookies go with the test
        CookieManager.getInstance().removeAllCookies(null)
        PendingCallbackHolder.callback = null
        AnalyticsTracker.tracker = null
        // the Application's RxJava error handler and the theme's night mode are process-wide too
        RxJavaPlugins.reset()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AppHooks.configSource = null
        // the task list's repository is one per process, built with the first app's api, store and location source
        SharedStorage.repository = null
        // the sign-in module's cookie jar is taken once per process, from the module of the test that signed in first
        AppModules.cookieJar.javaClass.declaredFields.forEach { f -> f.isAccessible = true
            when (f.name) { "initializer" -> f.set(AppModules.cookieJar, { AppModules.requireConfig().getHttpClientComponent() }); "_value" -> f.set(AppModules.cookieJar, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)) } }
        OzonPush::class.java.getDeclaredField("ozonPush").apply { isAccessible = true }.set(null, null)
        // the tracker's one work thread is per process: what this test's tracker queued ends here
        runCatching { getAsyncExecutorService().submit { }.get(20, TimeUnit.SECONDS) }
        OzonTracker::class.java.declaredClasses.plus(OzonTracker::class.java).firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == "instance" } }
            .apply { isAccessible = true }.set(null, null)
    }

    companion object {
        /** A courier of the example data (stubs/backend-data.json), as typed into the phone field. */
        const val PHONE = "9990001122"
    }
}

/**
 * Runs the main looper until [condition] holds (30 s at most). With [clock] its clock goes on, 20 ms a turn (a location
 * request's wait, a delay), as where a test calls it by name; [StartedApp.waitFor] keeps it still.
 */
fun waitFor(what: String, clock: Boolean = true, condition: () -> Boolean) {
    val until = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < until) { "no $what" }
        if (clock) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) else ShadowLooper.idleMainLooper()
        Thread.sleep(if (clock) 5 else 10)
    }
}

/**
 * A finger's tap on [view]: a DOWN and an UP at its centre, dispatched through its window (the view that lies there gets
 * them, as on a phone), the main looper idled before and after. Fails when [view] isn't shown or has no size.
 */
fun tap(view: View) {
    ShadowLooper.idleMainLooper()
    check(view.isShown && view.width > 0 && view.height > 0) { "$view can't be tapped (shown ${view.isShown}, ${view.width}x${view.height} px)" }
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val down = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    ShadowLooper.idleMainLooper()
}

/** Saves a PNG of [root] (a window's decor view) to target/screens/[name].png (draws under `@GraphicsMode(NATIVE)`); gives the file. */
fun screenPng(root: View, name: String): File {
    ShadowLooper.idleMainLooper()
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    return File("target/screens/$name.png").also { it.parentFile.mkdirs(); it.outputStream().use { o -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, o) } }
}

/** Runs the last work queued for [worker] off the main thread, the main looper and its clock turning meanwhile; gives its result. */
fun runWork(context: Context, worker: Class<*>): ListenableWorker.Result {
    val run = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> { BackgroundTestApp.runWork(WorkManager.getInstance(context), worker) }
    waitFor("${worker.simpleName} to run") { run.isDone }
    return run.get()
}

/** [fragment] and the fragments under it, each followed by its own. */
fun fragments(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { fragments(it) }

/** The fragments of [activity], each followed by those under it. */
fun fragments(activity: FragmentActivity): List<Fragment> = activity.supportFragmentManager.fragments.flatMap { fragments(it) }

/**
 * Opens task [id]'s details from home, as the task list would (nothing in the first commit opens them); from another
 * task's details, in their place. Hands back the details, once resumed.
 */
fun openTask(main: FragmentActivity, id: Long, type: TaskType): TaskDetailFragment {
    val shown = fragments(main).filterIsInstance<TaskDetailFragment>().singleOrNull()
    val from = shown ?: fragments(main).first { it is JalvaRexFragment }
    val presenter = BaseMvpFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(from) as BasePresenter<*>
    val action = NavAction.Global(TasksNavGraphApi.TaskDetailScreen::class, TasksNavGraphApi.TaskDetailScreen.Args(id, type.name))
    if (shown == null) presenter.router.start(action, NavHost.ACTIVITY) else presenter.router.replace(action, NavHost.ACTIVITY)
    var detail: TaskDetailFragment? = null
    waitFor("details of task $id") { detail = fragments(main).filterIsInstance<TaskDetailFragment>().singleOrNull { it !== shown && it.isResumed }; detail != null }
    return detail!!
}
