package ru.renlero.flex.base.presentation.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.renlero.flex.base.presentation.view.SnackbarProviderForActivity
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.core.navigator.NavigatorHolder
import ru.renlero.flex.navigation.core.router.RouterHolder

/**
 * Base of the app's activities: shows [layoutResId] and carries out the navigation commands of
 * the routers it observes with its own [navigator].
 */
abstract class BaseActivity : AppCompatActivity(), NavigatorHolder {

    override lateinit var navigator: Navigator

    abstract val layoutResId: Int

    val snackbarProvider by lazy(LazyThreadSafetyMode.NONE) { SnackbarProviderForActivity(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
    }

    @JvmName("observeRouterNavigation")
    fun observeNavigation(routerHolder: RouterHolder) {
        routerHolder.observeNavigation()
    }
}
