package ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsClient
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.customtabs.CustomTabsBinder
import app.customtabs.EmptyCallback
import app.customtabs.WarmupConnection
import app.customtabs.WebViewActivity
import app.view.getColorCompat
import app.view.startOrElse
import ru.renlero.flex.R
import androidx.browser.customtabs.CustomTabsIntent as TabsIntent

/**
 * Holds the exit flag, snackbars and URL opening shared by the browser fragments.
 */
abstract class BaseBrowserFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    private val customTabsHelper by lazy(LazyThreadSafetyMode.NONE) { CustomTabsBinder(requireContext()) }

    val snackbarProvider by lazy(LazyThreadSafetyMode.NONE) { SnackbarProvider(this) }

    var exitPending = false

    /** The back handling of the screen, which its toolbar's up button runs too. */
    val onBackPressedCallback by lazy(LazyThreadSafetyMode.NONE) { BackPressCallback(this, requireActivity()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().apply {
            // The view is the lifecycle owner, so the callback stays registered until the
            // view is destroyed.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        }

        // prepare for browsing activities
        val context = requireContext()
        // The connection and callback are static and created once, then reused by every fragment.
        if (CustomTabsBinder.connection == null) {
            CustomTabsBinder.connection = WarmupConnection()
        }
        if (CustomTabsBinder.callback == null) {
            CustomTabsBinder.callback = EmptyCallback()
        }
        val connection = CustomTabsBinder.connection!!
        // Application context, because the static connection outlives this fragment.
        connection.context = context.applicationContext
        val intent = Intent("android.support.customtabs.action.CustomTabsService")
        // CHROME_PACKAGE is a non-empty constant, so the bind always targets Chrome.
        if (!TextUtils.isEmpty(CHROME_PACKAGE)) {
            intent.setPackage(CHROME_PACKAGE)
        }
        // BIND_WAIVE_PRIORITY keeps the bound service's process priority from being raised to
        // match this app.
        // The client's bind hands the connection the application context that it needs once connected.
        CustomTabsClient.bindCustomTabsService(context.applicationContext, intent.`package`, connection)
    }

    abstract fun canGoBack(): Boolean
    open fun shouldInterceptBack(): Boolean = false

    fun openUrl(url: String) {
        // This is a plain substring match, so any URL containing "t.me" anywhere takes this path.
        // The fallback order is the Telegram app, then the Telegram web app, then custom tabs.
        if (url.contains(TELEGRAM_LINK_WORD)) {
            val uri = Uri.parse(url)

            // try to open this link via telegram app
            Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage(TELEGRAM_APP_PACKAGE)
            }.startOrElse(context) {

                // try to open this link from web app
                Intent(Intent.ACTION_VIEW, uri).apply {
                    setPackage(TELEGRAM_WEB_APP_PACKAGE)
                }.startOrElse(context) {

                    // open deeplink from custom tabs
                    openInCustomTabs(url)
                }
            }
        } else {
            // open url from custom tabs
            openInCustomTabs(url)
        }
    }

    fun openInCustomTabs(url: String) {
        // The builder is replaced on every call, so the toolbar colour follows the current theme.
        customTabsHelper.intentBuilder = TabsIntent.Builder().apply {
            colorSchemeBundle = Bundle().apply {
                putInt(
                    "android.support.customtabs.extra.TOOLBAR_COLOR",
                    getColorCompat(R.color.toolbarColor, requireActivity()) or 0xff000000.toInt()
                )
            }
        }
        val helper = customTabsHelper
        val context = helper.context
        val packageManager = context.packageManager
        try {
            // Throws NameNotFoundException when Chrome is absent, which is handled below.
            val applicationInfo = packageManager.getApplicationInfo(CHROME_PACKAGE, 0)
            // When Chrome is disabled, tabsIntent keeps whatever an earlier call set, or null.
            if (applicationInfo.enabled) {
                helper.intentBuilder?.let { builder ->
                    val tabsIntent = builder.build()
                    helper.tabsIntent = tabsIntent
                    tabsIntent.intent?.setPackage(CHROME_PACKAGE)
                }
            }
            if (helper.client != null) {
                helper.tabsIntent?.launchUrl(context, Uri.parse(url))
            } else {
                // no custom tabs client, open the url in the in-app web view
                val activity = context as Activity
                val uri = Uri.parse(url)
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("extra_url", uri.toString())
                // The result returns to the activity's onActivityResult with request code 1868.
                activity.startActivityForResult(intent, 1868)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // chrome is not installed, open the url in the in-app web view
            val activity = context as Activity
            val uri = Uri.parse(url)
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("extra_url", uri.toString())
            activity.startActivityForResult(intent, 1868)
        }
    }

    companion object {
        /**
         * The window in which a second back press closes the app.
         */
        const val EXIT_DELAY = 2000L // 2seconds
        private const val TELEGRAM_LINK_WORD = "t.me"
        private const val TELEGRAM_APP_PACKAGE = "org.telegram.messenger"
        private const val TELEGRAM_WEB_APP_PACKAGE = "org.telegram.messenger.web"
        private const val CHROME_PACKAGE = "com.android.chrome"
    }
}
