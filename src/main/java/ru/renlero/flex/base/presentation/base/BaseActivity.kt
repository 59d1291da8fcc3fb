package ru.renlero.flex.base.presentation.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import app.support.RuntimeNotificationPermissionsStateUpdater
import ru.renlero.flex.R
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.base.presentation.ActivityStateMachine
import ru.renlero.flex.base.presentation.view.SnackbarProviderForActivity
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.core.navigator.NavigatorHolder
import ru.renlero.flex.navigation.core.router.RouterHolder

/**
 * Base of the app's activities: shows [layoutResId] and carries out the navigation commands of
 * the routers it observes with its own [navigator].
 */
abstract class BaseActivity : AppCompatActivity(), NavigatorHolder, ToolbarConfigurable {

    override lateinit var navigator: Navigator

    abstract val layoutResId: Int

    val snackbarProvider by lazy(LazyThreadSafetyMode.NONE) { SnackbarProviderForActivity(this) }

    lateinit var appSystemSharedPreferences: AppSystemSharedPreferences

    /**
     * Set by a subclass before onCreate; it then follows this activity's lifecycle.
     */
    var stateMachine: ActivityStateMachine? = null

    /**
     * Set by a subclass before onCreate, like [stateMachine]; it then follows this activity's
     * lifecycle.
     */
    var runtimeNotificationPermissionsStateUpdater: RuntimeNotificationPermissionsStateUpdater? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stateMachine?.let {
            it.activity = this
            it.lifecycle = lifecycle
            lifecycle.addObserver(it)
        }
        runtimeNotificationPermissionsStateUpdater?.let(lifecycle::addObserver)
        setContentView(layoutResId)
        // the layout's toolbar is the action bar that the toolbar fragments show, hide and hand their menus to
        findViewById<Toolbar>(R.id.toolbar)?.let(::setSupportActionBar)
    }

    /**
     * The screens' titles (setTitleRes, setTitle) go to the action bar: once its title has been set (a toolbar
     * fragment clears it on stop), the toolbar no longer takes the activity's title by itself.
     */
    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        supportActionBar?.title = title
    }

    /**
     * Hands the layout's toolbar (id toolbar) to a toolbar fragment; a layout without one hands
     * on nothing.
     */
    override fun setToolbarListener(onCreate: (Toolbar) -> Unit) {
        findViewById<Toolbar>(R.id.toolbar)?.let(onCreate)
    }

    /**
     * The app bar is the toolbar's parent when that is an AppBarLayout.
     */
    override fun setAppBarListener(onCreate: (AppBarLayout) -> Unit) {
        (findViewById<Toolbar>(R.id.toolbar)?.parent as? AppBarLayout)?.let(onCreate)
    }

    /**
     * True when the fragment in [childFragmentContainerId] consumes the back press.
     */
    fun isChildFragmentHandlingBack(): Boolean = childFragmentContainerId
        ?.let { supportFragmentManager.findFragmentById(it) as? BackPressHandler }
        ?.onBackPressed() == true

    @JvmName("observeRouterNavigation")
    fun observeNavigation(routerHolder: RouterHolder) {
        routerHolder.observeNavigation()
    }
}
