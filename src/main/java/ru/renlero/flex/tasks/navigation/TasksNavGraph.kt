/*
 * Declares the screens of the task flows as singleton objects in one sealed navigation graph, each
 * pairing a fixed string tag with a getter that builds its fragment. Every `fragment` getter has a
 * body, so each read constructs a new fragment, and no screen object holds UI state between
 * navigations. Screens that take input carry a nested Parcelable args class. Some also carry a
 * string key constant or a result class. Several objects implement TasksNavGraphApi or
 * GiveoutNavGraphApi interfaces, so code that knows only those interfaces can name the screens
 * while the fragment class is still chosen here.
 */
package ru.renlero.flex.tasks.navigation

import androidx.fragment.app.Fragment
import android.os.Parcelable

import androidx.annotation.StringRes

import tasks.CancelConfirmationBottomSheet
import tasks.cancelfinished.CancelFinishedDialog
import cyrevex.CyreVexType
import cyrevex.QuantityType
import kotlinx.parcelize.Parcelize
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.core.screen.FragmentScreen
import ru.renlero.flex.navigation.global.GiveoutNavGraphApi
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.receipt.domain.model.ReceiptReceiver
import ru.renlero.flex.tasks.presentation.bank.BankDeliveryFragment
import ru.renlero.flex.tasks.presentation.clientdelivery.contentinfo.CyreVexBottomSheet
import ru.renlero.flex.tasks.presentation.clientdelivery.detail.DeliveryDetailFragment
import ru.renlero.flex.tasks.presentation.clientdelivery.legalentity.LegalEntityInfoFragment
import ru.renlero.flex.tasks.presentation.clientdelivery.requesttoclient.TimeRangeBottomSheetConfig
import ru.renlero.flex.tasks.presentation.clientdelivery.selectorder.SelectOrderFragment
import ru.renlero.flex.tasks.presentation.clientdelivery.task.DeliveryTaskFragment
import ru.renlero.flex.tasks.presentation.clientreturn.detail.ReturnDetailFragment
import ru.renlero.flex.tasks.presentation.clientreturn.task.ClientReturnTaskFragment
import ru.renlero.flex.tasks.presentation.clienttodoor.detail.DeliveryToDoorDetailFragment
import ru.renlero.flex.tasks.presentation.clienttodoor.task.DeliveryToDoorTaskFragment
import ru.renlero.flex.tasks.presentation.common.detail.TaskDetailFragment
import ru.renlero.flex.tasks.presentation.jalratro.detail.JalratroDetailFragment
import ru.renlero.flex.tasks.presentation.jalratro.task.JalratroFragment
import ru.renlero.flex.tasks.presentation.postamatclientreturn.detail.JalratroClientReturnDetailFragment
import ru.renlero.flex.tasks.presentation.postamatclientreturn.task.JalratroClientReturnFragment
import ru.renlero.flex.tasks.presentation.principalpickup.PrincipalFragment
import ru.renlero.flex.tasks.presentation.pvz.detail.PvzDetailFragment
import ru.renlero.flex.tasks.presentation.pvz.select.PvzSelectFragment
import ru.renlero.flex.tasks.presentation.pvz.task.PvzTaskFragment
import ru.renlero.flex.tasks.presentation.quantityinfo.QuantityInfoBottomSheet
import ru.renlero.flex.tasks.presentation.seller.detail.SellerPickupDetailFragment
import ru.renlero.flex.tasks.presentation.seller.rejectinfo.SellerRejectInfoBottomSheet
import ru.renlero.flex.tasks.presentation.seller.task.SellerPickupTaskFragment
import ru.renlero.flex.tasks.presentation.taskbarcode.TaskBarcodeBottomSheetConfig
import app.pickup.SellerPickupSuggestionSheet
import ru.renlero.flex.tasks.presentation.giveout.TaskGiveoutFragment
import ru.renlero.flex.flexgiveout.presentation.giveout.deliverytodoor.DeliveryToDoorGiveoutFragment

/**
 * Being sealed, every implementer must live in this package and module, so a `when` over
 * TasksNavGraph can be exhaustive without an else branch. All 37 tags below are distinct strings,
 * so no two screens share a tag.
 */
sealed interface TasksNavGraph : NavGraph {
    /**
     * The `get()` runs on each access, so reading `fragment` twice yields two separate
     * DeliveryTaskFragment instances; callers should read it once per navigation.
     */
    object DeliveryScreen : TasksNavGraph, FragmentScreen {
        override val tag = "DeliveryFragment"

        override val fragment: Fragment get() = DeliveryTaskFragment()
    }

    object DeliveryDetailScreen : TasksNavGraph, FragmentScreen {
        override val tag = "DeliveryDetailFragment"

        override val fragment: Fragment get() = DeliveryDetailFragment()
    }

    object ReturnScreen : TasksNavGraph, FragmentScreen {
        override val tag = "ReturnFragment"

        override val fragment: Fragment get() = ClientReturnTaskFragment()
    }

    object ReturnDetailScreen : TasksNavGraph, FragmentScreen {
        override val tag = "ReturnDetailFragment"

        override val fragment: Fragment get() = ReturnDetailFragment()
    }

    object DeliveryToDoorScreen : TasksNavGraph, FragmentScreen {
        override val tag = "DeliveryToDoorFragment"

        override val fragment: Fragment get() = DeliveryToDoorTaskFragment()
    }

    object DeliveryToDoorDetailScreen : TasksNavGraph, FragmentScreen {
        override val tag = "DeliveryToDoorDetailFragment"

        override val fragment: Fragment get() = DeliveryToDoorDetailFragment()
    }

    object PvzScreen : TasksNavGraph, FragmentScreen {
        override val tag = "PvzFragment"

        override val fragment: Fragment get() = PvzTaskFragment()
    }

    object PvzDetailScreen : TasksNavGraph, FragmentScreen {
        override val tag = "PvzDetailFragment"

        override val fragment: Fragment get() = PvzDetailFragment()
    }

    object JalratroScreen : TasksNavGraph, FragmentScreen {
        override val tag = "JalratroFragment"

        override val fragment: Fragment get() = JalratroFragment()
    }

    object JalratroDetailScreen : TasksNavGraph, FragmentScreen {
        override val tag = "JalratroDetailFragment"

        override val fragment: Fragment get() = JalratroDetailFragment()
    }

    object JalratroClientReturnScreen : TasksNavGraph, FragmentScreen {
        override val tag = "JalratroClientReturnFragment"

        override val fragment: Fragment get() = JalratroClientReturnFragment()
    }

    object JalratroClientReturnDetailScreen : TasksNavGraph, FragmentScreen {
        override val tag = "JalratroClientReturnDetailFragment"

        override val fragment: Fragment get() = JalratroClientReturnDetailFragment()
    }

    object SellerPickupScreen : TasksNavGraph, FragmentScreen {
        override val tag = "SellerPickupFragment"

        override val fragment: Fragment get() = SellerPickupTaskFragment()
    }

    object SellerPickupDetailScreen : TasksNavGraph, FragmentScreen {
        override val tag = "SellerPickupDetailFragment"

        override val fragment: Fragment get() = SellerPickupDetailFragment()
    }

    object PrincipalScreen : TasksNavGraph, FragmentScreen {
        override val tag = "PrincipalFragment"

        override val fragment: Fragment get() = PrincipalFragment()
    }

    /**
     * This object and TaskDetailScreen implement TasksNavGraphApi screen types instead of bare
     * FragmentScreen, so code typed only against that API can refer to them.
     */
    object SelectOrderScreen : TasksNavGraph, TasksNavGraphApi.SelectOrderScreen {
        override val tag = "SelectOrderFragment"

        override val fragment: Fragment get() = SelectOrderFragment()
    }

    object TaskDetailScreen : TasksNavGraph, TasksNavGraphApi.TaskDetailScreen {
        override val tag = "TaskDetailFragment"

        override val fragment: Fragment get() = TaskDetailFragment()
    }

    object SellerPickupSuggestionScreen : TasksNavGraph, FragmentScreen {
        override val tag = "SellerPickupSuggestionBottomSheet"

        /**
         * The property type is narrowed from Fragment to the concrete sheet class, which Kotlin
         * allows for a val override, so code holding this object gets a
         * SellerPickupSuggestionSheet without a cast.
         */
        override val fragment: SellerPickupSuggestionSheet get() = SellerPickupSuggestionSheet()

        /**
         * The constant's value equals its name, so the literal and the constant can be used
         * interchangeably as a key.
         */
        const val KEY_SELLER_PICKUP_SUGGESTION_BOTTOM_SHEET_DISMISS = "KEY_SELLER_PICKUP_SUGGESTION_BOTTOM_SHEET_DISMISS"

        @Parcelize
        data class SellerPickupSuggestionArgs(
            val headerTitle: String
        ) : Parcelable

        /** The args under the name the seller pickup screen builds them by. */
        fun Args(headerTitle: String) = SellerPickupSuggestionArgs(headerTitle)
    }

    object LegalEntityInfoScreen : TasksNavGraph, FragmentScreen {
        override val tag = "LegalEntityInfoFragment"

        /**
         * Narrowed to LegalEntityInfoFragment like the other typed getters, still building a new
         * instance per read.
         */
        override val fragment: LegalEntityInfoFragment get() = LegalEntityInfoFragment()

        /**
         * The whole input is a single task id, so the screen must load any other task data itself
         * from that id.
         */
        @Parcelize
        data class LegalEntityInfoArgs(
            val taskId: Long
        ) : Parcelable
    }

    object CancelConfirmationScreen : TasksNavGraph, FragmentScreen {
        override val tag = "CancelConfirmationBottomSheet"

        override val fragment: CancelConfirmationBottomSheet get() = CancelConfirmationBottomSheet()

        /**
         * Like the other KEY_ constants in this graph, the string is the same as the constant's
         * name.
         */
        const val KEY_REQUEST_CANCEL_CONFIRMATION = "KEY_REQUEST_CANCEL_CONFIRMATION"

        /**
         * Parcelize can only write property types it supports, so ReceiptReceiver has to be
         * Parcelable or otherwise writable for this class to compile.
         */
        @Parcelize
        data class CancelConfirmationArgs(
            val receiver: ReceiptReceiver
        ) : Parcelable
    }

    object QuantityInfoScreen : TasksNavGraph, FragmentScreen {
        override val tag = "QuantityInfoBottomSheet"

        override val fragment: QuantityInfoBottomSheet get() = QuantityInfoBottomSheet()

        /**
         * The value carries a "_UI" suffix that the constant name lacks, so any code that matches
         * on the raw string must use "KEY_REQUEST_QUANTITY_DETAIL_UI", not the name.
         */
        const val KEY_REQUEST_QUANTITY_DETAIL = "KEY_REQUEST_QUANTITY_DETAIL_UI"

        @Parcelize
        data class QuantityInfoArgs(
            val taskId: Long
        ) : Parcelable

        /**
         * quantityType is nullable, so a result can be built and parcelled with no QuantityType at
         * all, and readers of the result must handle null.
         */
        @Parcelize
        data class QuantityResult(
            val quantityType: QuantityType?
        ) : Parcelable
    }

    object SellerRejectInfoScreen : TasksNavGraph, FragmentScreen {
        override val tag = "SellerRejectInfoBottomSheet"

        override val fragment: SellerRejectInfoBottomSheet get() = SellerRejectInfoBottomSheet()

        /**
         * Same single-id shape as the other task-id args here, which are still separate classes,
         * so one cannot be passed where another is expected.
         */
        @Parcelize
        data class SellerRejectInfoArgs(
            val taskId: Long
        ) : Parcelable

        /** The args under the name the seller detail screen builds them by. */
        fun Args(taskId: Long) = SellerRejectInfoArgs(taskId)
    }

    object TaskBarcodeScreen : TasksNavGraph, FragmentScreen {
        override val tag = "TaskBarcodeBottomSheet"

        /**
         * The getter's type is TaskBarcodeBottomSheetConfig, so that class must itself be a
         * Fragment subtype for this override to compile.
         */
        override val fragment: TaskBarcodeBottomSheetConfig get() = TaskBarcodeBottomSheetConfig()

        @Parcelize
        data class TaskBarcodeArgs(
            val taskId: Long
        ) : Parcelable
    }

    object TimeRangeScreen : TasksNavGraph, FragmentScreen {
        override val tag = "TimeRangeBottomSheet"

        /**
         * As with the barcode screen, TimeRangeBottomSheetConfig must be a Fragment subtype
         * because it overrides a Fragment-typed property.
         */
        override val fragment: TimeRangeBottomSheetConfig get() = TimeRangeBottomSheetConfig()

        @Parcelize
        data class TimeRangeArgs(
            val taskId: Long
        ) : Parcelable
    }

    object CyreVexScreen : TasksNavGraph, FragmentScreen {
        override val tag = "CyreVexBottomSheet"

        override val fragment: CyreVexBottomSheet get() = CyreVexBottomSheet()

        const val KEY_COPY_DELIVERY_NAME_EVENT = "KEY_COPY_DELIVERY_NAME_EVENT"

        /**
         * type and useOrderActions have defaults but come before and after the required id and
         * title. For example, CyreVexArgs(id = "A1", title = "T") gives type ORDER and
         * useOrderActions false. A positional call has to pass a CyreVexType first, so named
         * arguments are needed to skip type.
         */
        @Parcelize
        data class CyreVexArgs(
            val type: CyreVexType = CyreVexType.ORDER,
            val id: String,
            val title: String,
            val useOrderActions: Boolean = false
        ) : Parcelable
    }

    object CancelFinishedScreen : TasksNavGraph, FragmentScreen {
        override val tag = "CancelFinishedDialog"

        override val fragment: CancelFinishedDialog get() = CancelFinishedDialog()

        @Parcelize
        data class CancelFinishedArgs(
            val amountText: String,
            @StringRes val amountTitleId: Int,
            @StringRes val descriptionId: Int
        ) : Parcelable
    }

    object PvzSelectScreen : TasksNavGraph, FragmentScreen {
        override val tag = "PvzSelectFragment"

        override val fragment: Fragment get() = PvzSelectFragment()

        /**
         * The task type is carried as a plain String next to the id, so the string has to survive
         * parcelling with no type check at this boundary.
         */
        @Parcelize
        data class PvzSelectArgs(
            val taskId: Long,
            val taskTypeString: String
        ) : Parcelable
    }

    object BankScreen : TasksNavGraph, FragmentScreen {
        override val tag = "BankFragment"

        /**
         * The tag omits "Delivery" although the built fragment is BankDeliveryFragment; the tag
         * string is what identifies the screen, not the class name.
         */
        override val fragment: Fragment get() = BankDeliveryFragment()
    }

    /** The hand-over screens that the task screens start (GiveoutNavGraphApi): one screen, by the args it gets. */
    object JalratroGiveoutScreen : TasksNavGraph, GiveoutNavGraphApi.JalratroScreen {
        override val tag = "JalratroGiveoutFragment"
        override val fragment: Fragment get() = TaskGiveoutFragment()
    }

    /**
     * Like JalratroGiveoutScreen, this builds TaskGiveoutFragment; only the tag and the
     * GiveoutNavGraphApi type it satisfies tell the two apart.
     */
    object JalratroReturnGiveoutScreen : TasksNavGraph, GiveoutNavGraphApi.JalratroReturnScreen {
        override val tag = "JalratroReturnGiveoutFragment"
        override val fragment: Fragment get() = TaskGiveoutFragment()
    }

    /**
     * One of eight objects here whose getter builds TaskGiveoutFragment, each with its own tag.
     */
    object ReturnGiveoutScreen : TasksNavGraph, GiveoutNavGraphApi.ReturnScreen {
        override val tag = "ReturnGiveoutFragment"
        override val fragment: Fragment get() = TaskGiveoutFragment()
    }

    object PrincipalGiveoutScreen : TasksNavGraph, GiveoutNavGraphApi.PrincipalScreen {
        override val tag = "PrincipalGiveoutFragment"
        override val fragment: Fragment get() = TaskGiveoutFragment()
    }

    /**
     * The two Pvz giveout screens below also reuse TaskGiveoutFragment and differ only in tag and
     * API interface.
     */
    object PvzOldPostingsGiveoutScreen : TasksNavGraph, GiveoutNavGraphApi.PvzOldPostingsScreen {
        override val tag = "PvzOldPostingsGiveoutFragment"
        override val fragment: Fragment get() = TaskGiveoutFragment()
    }

    object PvzOldTareBoxesGiveoutScreen : TasksNavGraph, GiveoutNavGraphApi.PvzOldTareBoxesScreen {
        override val tag = "PvzOldTareBoxesGiveoutFragment"
        override val fragment: Fragment get() = TaskGiveoutFragment()
    }

    /**
     * Same shared fragment class. Distinguishing this age-confirmation flow depends on the tag or
     * on what the caller passes to the fragment.
     */
    object AgeConfirmationGiveoutScreen : TasksNavGraph, GiveoutNavGraphApi.AgeConfirmationScreen {
        override val tag = "AgeConfirmationGiveoutFragment"
        override val fragment: Fragment get() = TaskGiveoutFragment()
    }

    /**
     * Implements GiveoutNavGraphApi.GiveoutScreen, the only giveout interface here without a
     * flow-specific name, and still builds the shared TaskGiveoutFragment.
     */
    object OrderGiveoutScreen : TasksNavGraph, GiveoutNavGraphApi.GiveoutScreen {
        override val tag = "OrderGiveoutFragment"
        override val fragment: Fragment get() = TaskGiveoutFragment()
    }

    /** The door task's hand-over, started from its page: the door screen of the task list's hand-over. */
    object DeliveryToDoorGiveoutScreen : TasksNavGraph, GiveoutNavGraphApi.DeliveryToDoorScreen {
        override val tag = "DeliveryToDoorGiveoutFragment"
        /**
         * Unlike the eight giveout screens above, this one builds DeliveryToDoorGiveoutFragment
         * from the flexgiveout package rather than TaskGiveoutFragment.
         */
        override val fragment: Fragment get() = DeliveryToDoorGiveoutFragment()
    }
}
