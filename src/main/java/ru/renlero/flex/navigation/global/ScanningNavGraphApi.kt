/*
 * Declares the scanning screens as nested marker interfaces, each both a ScanningNavGraphApi and a
 * FragmentScreen. Screens that need input carry a nested Args data class, which @Parcelize makes
 * Parcelable so its values can be written to a Parcel. Two screens also define an enum that picks
 * the kind of scan operation.
 */
package ru.renlero.flex.navigation.global

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

/**
 * <p> Глобальные экраны сканирования.
 *
 */
interface ScanningNavGraphApi : NavGraphApi {

    interface PvzCargoScanScreen : ScanningNavGraphApi, FragmentScreen {

        /**
         * partOfContentDonePreviously defaults to false, so callers can build Args from taskId and
         * type alone.
         */
        @Parcelize
        data class Args(
            val taskId: Long,
            val type: PvzScanOpType,
            val partOfContentDonePreviously: Boolean = false
        ) : Parcelable

        enum class PvzScanOpType {
            SCAN_POSTING,
            SCAN_TARE_BOX
        }
    }

    interface ClientGiveoutScanScreen : ScanningNavGraphApi, FragmentScreen {

        @Parcelize
        data class Args(
            val contentHolderId: String,
            val type: ClientScanOpType,
        ) : Parcelable

        enum class ClientScanOpType {
            DELIVERY_ADD,
            DELIVERY_REMOVE,
            RETURN_ADD,
            RETURN_REMOVE
        }
    }

    /**
     * CargoSearchScreen declares no Args, so it takes no parameters through this API.
     */
    interface CargoSearchScreen : ScanningNavGraphApi, FragmentScreen

    interface PartialIssueDisabledInfoScreen : ScanningNavGraphApi, FragmentScreen {

        @Parcelize
        data class Args(val postingName: String) : Parcelable
    }

    interface SellerCertificateScanScreen : ScanningNavGraphApi, FragmentScreen {

        @Parcelize
        data class Args(
            val taskId: Long,
            val taskTypeString: String
        ) : Parcelable
    }

    companion object {
        const val KEY_REQUEST_PARTIAL_ISSUED_DISABLED = "KEY_REQUEST_PARTIAL_ISSUED_DISABLED"
    }
}
