/*
 * Declares the screens of one navigation graph as nested interfaces, each extending both
 * GiveoutNavGraphApi and FragmentScreen, so every screen is typed both by its graph and as a
 * fragment screen. Each screen nests its own Args data class. @Parcelize generates the Parcelable
 * code, so the arguments can be written to and read back from a Parcel without hand-written
 * serialization.
 */
package ru.renlero.flex.navigation.global

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface GiveoutNavGraphApi : NavGraphApi {

    /**
     * Only this screen's Args carries the isDirectFlow flag alongside taskId.
     */
    interface JalratroScreen : GiveoutNavGraphApi, FragmentScreen {
        @Parcelize
        data class Args(
            val taskId: Long,
            val isDirectFlow: Boolean
        ) : Parcelable
    }

    interface SellerScreen : GiveoutNavGraphApi, FragmentScreen {
        @Parcelize
        data class Args(
            val taskId: Long
        ) : Parcelable
    }

    interface ReturnScreen : GiveoutNavGraphApi, FragmentScreen {
        @Parcelize
        data class Args(
            val taskId: Long
        ) : Parcelable
    }

    interface PrincipalScreen : GiveoutNavGraphApi, FragmentScreen {
        @Parcelize
        data class Args(
            val taskId: Long
        ) : Parcelable
    }

    interface JalratroReturnScreen : GiveoutNavGraphApi, FragmentScreen {
        @Parcelize
        data class Args(
            val taskId: Long
        ) : Parcelable
    }

    interface DeliveryToDoorScreen : GiveoutNavGraphApi, FragmentScreen {
        @Parcelize
        data class Args(
            val taskId: Long
        ) : Parcelable
    }

    /**
     * partOfContentDonePreviously defaults to false, so callers may omit it. The task type travels
     * as a free String here, as in PvzOldPostingsScreen.
     */
    interface PvzOldTareBoxesScreen : GiveoutNavGraphApi, FragmentScreen {
        @Parcelize
        data class Args(
            val taskId: Long,
            val taskTypeString: String,
            val partOfContentDonePreviously: Boolean = false
        ) : Parcelable
    }

    interface PvzOldPostingsScreen : GiveoutNavGraphApi, FragmentScreen {
        @Parcelize
        data class Args(
            val taskId: Long,
            val taskTypeString: String,
            val partOfContentDonePreviously: Boolean = false
        ) : Parcelable
    }

    /**
     * Unlike the two older screens, this one takes the operation kind as the PvzGiveoutOpType enum
     * rather than a String. Parcelize handles the enum field without extra code.
     */
    interface PvzScreen : GiveoutNavGraphApi, FragmentScreen {
        @Parcelize
        data class Args(
            val taskId: Long,
            val type: PvzGiveoutOpType,
            val partOfContentDonePreviously: Boolean = false
        ) : Parcelable

        enum class PvzGiveoutOpType {
            GIVEOUT_POSTING,
            GIVEOUT_TARE_BOX
        }
    }

    /**
     * This screen and GiveoutScreen identify their target by one String, orderNameAndTaskId,
     * instead of a numeric taskId.
     */
    interface AgeConfirmationScreen : GiveoutNavGraphApi, FragmentScreen {
        @Parcelize
        data class Args(
            val orderNameAndTaskId: String
        ): Parcelable
    }

    interface GiveoutScreen : GiveoutNavGraphApi, FragmentScreen {
        @Parcelize
        data class Args(
            val orderNameAndTaskId: String
        ): Parcelable
    }

}
