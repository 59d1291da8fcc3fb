package ru.renlero.flex.commonfeature.navigation

import app.chooser.ChooserBottomSheetFragment
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renlero.flex.commonfeature.presentation.appchooser.AppChooserFragment
import ru.renlero.flex.commonfeature.presentation.calculator.CalculatorFragment
import ru.renlero.flex.commonfeature.presentation.calendar.DatePickerFragment
import ru.renlero.flex.commonfeature.presentation.map.TaskMapFragment
import ru.renlero.flex.commonfeature.presentation.photopreview.PhotoPreviewFragment
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.core.screen.FragmentScreen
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

    object DatePickerScreen : CommonNavGraphApi.DatePickerScreen, CommonNavGraph {
        override val tag = "DatePickerFragment"

        override val fragment: androidx.fragment.app.Fragment
            get() = DatePickerFragment()
    }

    object PhotoPreviewScreen : CommonNavGraphApi.PhotoPreviewScreen, CommonNavGraph {
        override val tag = "PhotoPreviewFragment"

        override val fragment: androidx.fragment.app.Fragment
            get() = PhotoPreviewFragment()
    }

    object NavigationAppChooserScreen : CommonNavGraphApi.NavigationAppChooserScreen, CommonNavGraph {
        override val tag = "AppChooserFragment"

        override val fragment: androidx.fragment.app.Fragment
            get() = AppChooserFragment()
    }

    /** The task map that the task list's map screen holds as a child; not opened through the registry. */
    object TaskMapScreen : FragmentScreen, CommonNavGraph {
        @Parcelize
        data class Args(val isIntervalAvailable: Boolean, val isIntervalOn: Boolean) : Parcelable

        override val tag = "TaskMapFragment"

        override val fragment: androidx.fragment.app.Fragment
            get() = TaskMapFragment()
    }
}
