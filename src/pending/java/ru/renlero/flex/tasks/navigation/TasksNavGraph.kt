package ru.renlero.flex.tasks.navigation

import android.os.Parcelable

import androidx.annotation.StringRes

import tasks.CancelConfirmationBottomSheet
import tasks.cancelfinished.CancelFinishedDialog
import cyrevex.CyreVexType
import cyrevex.QuantityType
import kotlinx.parcelize.Parcelize
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.core.screen.FragmentScreen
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

sealed interface TasksNavGraph : NavGraph {
    object DeliveryScreen : TasksNavGraph, FragmentScreen {
        override val tag = "DeliveryFragment"

        override fun getFragment() = DeliveryTaskFragment()
    }

    object DeliveryDetailScreen : TasksNavGraph, FragmentScreen {
        override val tag = "DeliveryDetailFragment"

        override fun getFragment() = DeliveryDetailFragment()
    }

    object ReturnScreen : TasksNavGraph, FragmentScreen {
        override val tag = "ReturnFragment"

        override fun getFragment() = ClientReturnTaskFragment()
    }

    object ReturnDetailScreen : TasksNavGraph, FragmentScreen {
        override val tag = "ReturnDetailFragment"

        override fun getFragment() = ReturnDetailFragment()
    }

    object DeliveryToDoorScreen : TasksNavGraph, FragmentScreen {
        override val tag = "DeliveryToDoorFragment"

        override fun getFragment() = DeliveryToDoorTaskFragment()
    }

    object DeliveryToDoorDetailScreen : TasksNavGraph, FragmentScreen {
        override val tag = "DeliveryToDoorDetailFragment"

        override fun getFragment() = DeliveryToDoorDetailFragment()
    }

    object PvzScreen : TasksNavGraph, FragmentScreen {
        override val tag = "PvzFragment"

        override fun getFragment() = PvzTaskFragment()
    }

    object PvzDetailScreen : TasksNavGraph, FragmentScreen {
        override val tag = "PvzDetailFragment"

        override fun getFragment() = PvzDetailFragment()
    }

    object JalratroScreen : TasksNavGraph, FragmentScreen {
        override val tag = "JalratroFragment"

        override fun getFragment() = JalratroFragment()
    }

    object JalratroDetailScreen : TasksNavGraph, FragmentScreen {
        override val tag = "JalratroDetailFragment"

        override fun getFragment() = JalratroDetailFragment()
    }

    object JalratroClientReturnScreen : TasksNavGraph, FragmentScreen {
        override val tag = "JalratroClientReturnFragment"

        override fun getFragment() = JalratroClientReturnFragment()
    }

    object JalratroClientReturnDetailScreen : TasksNavGraph, FragmentScreen {
        override val tag = "JalratroClientReturnDetailFragment"

        override fun getFragment() = JalratroClientReturnDetailFragment()
    }

    object SellerPickupScreen : TasksNavGraph, FragmentScreen {
        override val tag = "SellerPickupFragment"

        override fun getFragment() = SellerPickupTaskFragment()
    }

    object SellerPickupDetailScreen : TasksNavGraph, FragmentScreen {
        override val tag = "SellerPickupDetailFragment"

        override fun getFragment() = SellerPickupDetailFragment()
    }

    object PrincipalScreen : TasksNavGraph, FragmentScreen {
        override val tag = "PrincipalFragment"

        override fun getFragment() = PrincipalFragment()
    }

    object SelectOrderScreen : TasksNavGraph, TasksNavGraphApi.SelectOrderScreen {
        override val tag = "SelectOrderFragment"

        override fun getFragment() = SelectOrderFragment()
    }

    object TaskDetailScreen : TasksNavGraph, TasksNavGraphApi.TaskDetailScreen {
        override val tag = "TaskDetailFragment"

        override fun getFragment() = TaskDetailFragment()
    }

    object SellerPickupSuggestionScreen : TasksNavGraph, FragmentScreen {
        override val tag = "SellerPickupSuggestionBottomSheet"

        override fun getFragment(): SellerPickupSuggestionSheet = SellerPickupSuggestionSheet()

        const val KEY_SELLER_PICKUP_SUGGESTION_BOTTOM_SHEET_DISMISS = "KEY_SELLER_PICKUP_SUGGESTION_BOTTOM_SHEET_DISMISS"

        @Parcelize
        data class SellerPickupSuggestionArgs(
            val headerTitle: String
        ) : Parcelable
    }

    object LegalEntityInfoScreen : TasksNavGraph, FragmentScreen {
        override val tag = "LegalEntityInfoFragment"

        override fun getFragment(): LegalEntityInfoFragment = LegalEntityInfoFragment()

        @Parcelize
        data class LegalEntityInfoArgs(
            val taskId: Long
        ) : Parcelable
    }

    object CancelConfirmationScreen : TasksNavGraph, FragmentScreen {
        override val tag = "CancelConfirmationBottomSheet"

        override fun getFragment(): CancelConfirmationBottomSheet = CancelConfirmationBottomSheet()

        const val KEY_REQUEST_CANCEL_CONFIRMATION = "KEY_REQUEST_CANCEL_CONFIRMATION"

        @Parcelize
        data class CancelConfirmationArgs(
            val receiver: ReceiptReceiver
        ) : Parcelable
    }

    object QuantityInfoScreen : TasksNavGraph, FragmentScreen {
        override val tag = "QuantityInfoBottomSheet"

        override fun getFragment(): QuantityInfoBottomSheet = QuantityInfoBottomSheet()

        const val KEY_REQUEST_QUANTITY_DETAIL = "KEY_REQUEST_QUANTITY_DETAIL_UI"

        @Parcelize
        data class QuantityInfoArgs(
            val taskId: Long
        ) : Parcelable

        @Parcelize
        data class QuantityResult(
            val quantityType: QuantityType?
        ) : Parcelable
    }

    object SellerRejectInfoScreen : TasksNavGraph, FragmentScreen {
        override val tag = "SellerRejectInfoBottomSheet"

        override fun getFragment(): SellerRejectInfoBottomSheet = SellerRejectInfoBottomSheet()

        @Parcelize
        data class SellerRejectInfoArgs(
            val taskId: Long
        ) : Parcelable
    }

    object TaskBarcodeScreen : TasksNavGraph, FragmentScreen {
        override val tag = "TaskBarcodeBottomSheet"

        override fun getFragment(): TaskBarcodeBottomSheetConfig = TaskBarcodeBottomSheetConfig()

        @Parcelize
        data class TaskBarcodeArgs(
            val taskId: Long
        ) : Parcelable
    }

    object TimeRangeScreen : TasksNavGraph, FragmentScreen {
        override val tag = "TimeRangeBottomSheet"

        override fun getFragment(): TimeRangeBottomSheetConfig = TimeRangeBottomSheetConfig()

        @Parcelize
        data class TimeRangeArgs(
            val taskId: Long
        ) : Parcelable
    }

    object CyreVexScreen : TasksNavGraph, FragmentScreen {
        override val tag = "CyreVexBottomSheet"

        override fun getFragment(): CyreVexBottomSheet = CyreVexBottomSheet()

        const val KEY_COPY_DELIVERY_NAME_EVENT = "KEY_COPY_DELIVERY_NAME_EVENT"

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

        override fun getFragment(): CancelFinishedDialog = CancelFinishedDialog()

        @Parcelize
        data class CancelFinishedArgs(
            val amountText: String,
            @StringRes val amountTitleId: Int,
            @StringRes val descriptionId: Int
        ) : Parcelable
    }

    object PvzSelectScreen : TasksNavGraph, FragmentScreen {
        override val tag = "PvzSelectFragment"

        override fun getFragment(): PvzSelectFragment = PvzSelectFragment()

        @Parcelize
        data class PvzSelectArgs(
            val taskId: Long,
            val taskTypeString: String
        ) : Parcelable
    }

    object BankScreen : TasksNavGraph, FragmentScreen {
        override val tag = "BankFragment"

        override fun getFragment() = BankDeliveryFragment()
    }
}
