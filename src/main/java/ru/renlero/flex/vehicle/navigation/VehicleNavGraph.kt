/*
 * Declares the vehicle screens as navigation destinations. Each object pairs a fixed fragment tag
 * with a getter that builds its fragment, and nests the Parcelable argument and result types plus
 * the result keys that the sender and receiver of a screen's result must share.
 */
package ru.renlero.flex.vehicle.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.core.screen.FragmentScreen
import ru.renlero.flex.vehicle.presentation.brand.CarBrandSheetConfig
import ru.renlero.flex.vehicle.presentation.info.CarInfoFragment
import app.vehicle.VehicleSelectionListSheet

/**
 * Sealed, so every vehicle destination is one of the objects declared here.
 */
sealed interface VehicleNavGraph : NavGraph {
    object CarSelectionScreen : VehicleNavGraph, FragmentScreen {

        override val tag: String = "CarSelectionListBottomSheet"

        /**
         * A custom getter, so each read builds a new sheet instead of reusing one instance.
         */
        override val fragment: VehicleSelectionListSheet get() {
            return VehicleSelectionListSheet()
        }
    }
    object CarBrandScreen : VehicleNavGraph, FragmentScreen {
        override val tag: String = "CarBrandBottomSheet"

        override val fragment: CarBrandSheetConfig get() {
            return CarBrandSheetConfig()
        }

        /**
         * The chosen brand name, which CarBrandPresenter.onBrandClick returns to the parent.
         */
        @Parcelize
        data class Result(val brandName: String) : Parcelable

        /**
         * CarBrandPresenter.onBrandClick sends its Result under this key, so the receiver must
         * listen on the same string.
         */
        const val KEY_CAR_BRAND_RESULT = "KEY_CAR_BRAND_RESULT"
    }
    object CarInfoScreen : VehicleNavGraph, FragmentScreen {

        override val tag: String = "CarInfoFragment"

        override val fragment: CarInfoFragment get() {
            return CarInfoFragment()
        }

        /**
         * Input for CarInfoFragment, where id is required.
         */
        @Parcelize
        data class Args(
            val id: String, // идентификатор машины
            val brand: String,
            val number: String
        ) : Parcelable

        /**
         * Unlike Args, id is nullable here, so a result may come back without an identifier.
         */
        @Parcelize
        data class Result(
            val id: String?, // идентификатор машины
            val brand: String,
            val number: String
        ) : Parcelable

        const val KEY_EDIT_CAR_REQUEST = "KEY_EDIT_CAR_REQUEST"
    }
}
