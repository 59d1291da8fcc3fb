/*
 * Declares the memo feature's navigation screens as objects that are both MemoNavGraph entries and
 * FragmentScreens. Each screen gives a fixed tag and builds its fragment in a getter, so every
 * access creates a new instance. MemoScreen also holds the Parcelable Args it is opened with and
 * the Result that MemoPresenter sends back under KEY_REQUEST_MEMO.
 */
package ru.renlero.flex.memo.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renlero.flex.memo.presentation.InappropriateContentFragment
import ru.renlero.flex.memo.presentation.MemoFragment
import ru.renlero.flex.memo.presentation.MemoRulesBottomSheet
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface MemoNavGraph : NavGraph {

    object MemoScreen : MemoNavGraph, FragmentScreen {
        override val fragment
            get() = MemoFragment()
        override val tag = "MemoFragment"

        @Parcelize
        data class Args(val memoText: String, val taskId: Long) : Parcelable
        /**
         * isMemoSaved is true after a successful save; on close it takes whatever isModified the
         * view passed.
         */
        @Parcelize
        data class Result(val isMemoSaved: Boolean) : Parcelable

        const val KEY_REQUEST_MEMO = "KEY_REQUEST_MEMO"
    }

    object MemoRulesScreen : MemoNavGraph, FragmentScreen {
        override val fragment
            get() = MemoRulesBottomSheet()
        override val tag = "MemoRulesBottomSheet"
    }

    object InappropriateContentScreen : MemoNavGraph, FragmentScreen {
        override val fragment
            get() = InappropriateContentFragment()
        override val tag = "InappropriateContentBottomSheet"
    }
}
