/*
 * Declares the screens of a navigation graph, each a singleton FragmentScreen whose fragment
 * getter builds a new bottom-sheet fragment and whose tag is a fixed string. Each screen nests the
 * Parcelable argument classes it expects. Some screens also hold request-key constants: a screen
 * publishes its result under such a key when it closes, and a caller must listen with the same key
 * to receive it.
 */
package ru.renlero.flex.cysavex.navigation

import android.os.Parcelable
import androidx.fragment.app.Fragment
import cancelreasons.CancellationReasonsSheet
import cysavex.EntryPoint
import kotlinx.parcelize.Parcelize
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.core.screen.FragmentScreen
import ru.renlero.flex.cysavex.domain.model.CysaVexExtra
import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason
import ru.renlero.flex.cysavex.presentation.elementreasons.ElementReasonsConfig
import ru.renlero.flex.cysavex.presentation.elementreasons.seller.SellerReasonBottomSheet
import ru.renlero.flex.cysavex.presentation.tasktrouble.TaskTroubleBottomSheetConfig

interface CysaVexNavGraph : NavGraph {
    
    object CysaVexScreen : FragmentScreen, CysaVexNavGraph {
        /**
         * This is a getter, not a stored value, so each read creates a new ElementReasonsConfig
         * instance.
         */
        override val fragment: Fragment
            get() = ElementReasonsConfig()
        override val tag: String
            get() = "CysaVexBottomSheet"
        
        /**
         * CysaVexPresenter publishes Result under this request key when it closes. Listeners
         * must register with the same key.
         */
        const val KEY_REJECT_CAUSE_REQUEST = "KEY_REJECT_CAUSE_REQUEST"
        
        /**
         * CysaVexPresenter wraps this in NavResult.Result under KEY_REJECT_CAUSE_REQUEST.
         * IsSuccess is true only when the reject request completes; a failed preview load or a
         * failed reject sends false.
         */
        @Parcelize
        data class Result(val IsSuccess: Boolean) : Parcelable
        
        /**
         * CysaVexPresenter.initArguments reads these values. When usePreview is true, the
         * presenter loads a preview on attach; when it is false, it marks the content frame ready
         * at once.
         */
        @Parcelize
        data class CysaVexArgs(
            val extra: CysaVexExtra,
            val usePreview: Boolean
        ) : Parcelable
    }
    
    object SellerReasonScreen : FragmentScreen, CysaVexNavGraph {
        override val fragment 
            get() = SellerReasonBottomSheet()
        override val tag: String
            get() = "SellerReasonBottomSheet"
        
        @Parcelize
        data class SellerReasonArgs(val taskId: Long) : Parcelable
    }
    
    object TaskTroubleScreen : FragmentScreen, CysaVexNavGraph {
        override val fragment
            get() = TaskTroubleBottomSheetConfig()
        override val tag: String
            get() = "TaskTroubleBottomSheet"
        
        @Parcelize
        data class TaskTroubleArgs(val taskId: Long) : Parcelable
    }
    
    object CancellationReasonsScreen: FragmentScreen, CysaVexNavGraph {
        override val fragment
            get() = CancellationReasonsSheet()
        override val tag: String
            get() = "CancellationReasonsBottomSheet"
        
        @Parcelize
        data class CancellationReasonsArgs(
            val taskId: Long, 
            val reasons: List<TaskCancellationReason>,
            val resultMode: EntryPoint
        ) : Parcelable
        
        /**
         * The two keys tell apart which flow a cancellation result belongs to. Each string value
         * ends in _KEY, unlike the constant name, so listeners must refer to the constant rather
         * than retype its name.
         */
        const val KEY_TASK_CANCEL_TASK_RESULT_MODE_REQUEST = "KEY_TASK_CANCEL_TASK_RESULT_MODE_REQUEST_KEY"
        const val KEY_TASK_CANCEL_GIVE_OUT_RESULT_MODE_REQUEST = "KEY_TASK_CANCEL_GIVE_OUT_RESULT_MODE_REQUEST_KEY"
    }
}
