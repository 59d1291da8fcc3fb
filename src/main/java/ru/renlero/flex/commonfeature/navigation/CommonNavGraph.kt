package ru.renlero.flex.commonfeature.navigation

import app.chooser.ChooserBottomSheetFragment
import ru.renlero.flex.commonfeature.presentation.calculator.CalculatorFragment
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.global.CommonNavGraphApi

/** The common feature's screens that other features open through CommonNavGraphApi. */
sealed interface CommonNavGraph : NavGraph {

    object ChooserScreen : CommonNavGraphApi.ChooserScreen, CommonNavGraph {
        override val tag = "ChooserBottomSheetFragment"

        override val fragment: androidx.fragment.app.Fragment
            get() = ChooserBottomSheetFragment()
    }

    object CalculatorScreen : CommonNavGraphApi.CalculatorScreen, CommonNavGraph {
        override val tag = "CalculatorFragment"

        override val fragment: androidx.fragment.app.Fragment
            get() = CalculatorFragment()
    }
}
