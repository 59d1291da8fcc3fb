package ru.renlero.flex.base.presentation.base

import android.content.Context
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.core.navigator.NavigatorHolder

/**
 * класс фрагмента, в котобором есть собственный [Navigator]
 */
abstract class NavigatorFragment : BaseFragment(), NavigatorHolder {

    override lateinit var navigator: Navigator

    override fun onAttach(context: Context) {
        // The navigator is created before super.onAttach so it is already set when the base attach
        // logic runs. Reading it earlier throws UninitializedPropertyAccessException.
        initNavigator()
        super.onAttach(context)
    }

    /**
     * метод создания экземпляра [navigator], вызывается при прикреплении фрагмента к активити
     */
    abstract fun initNavigator()
}
