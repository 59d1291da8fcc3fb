/*
 * Declares the navigation contracts for shared screens: a chooser, a calculator, a date picker, a
 * photo preview and a navigation-app chooser. Each is a fragment screen nested under one graph
 * API. Their argument and result types are Parcelable, so they can be passed in bundles. The
 * companion holds the request keys as string constants.
 */
package ru.renlero.flex.navigation.global

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface CommonNavGraphApi : NavGraphApi {
    interface ChooserScreen : CommonNavGraphApi, FragmentScreen {
        @Parcelize
        data class Args(val items: List<ChooserBottomSheetItem>) : Parcelable

        /**
         * Text is a CharSequence, so styled text can be passed. The icon may be null, and the tint
         * defaults to null.
         */
        @Parcelize
        data class ChooserBottomSheetItem(
            val key: String,
            val text: CharSequence,
            @DrawableRes val iconRes: Int?,
            @ColorRes val iconTintRes: Int? = null
        ) : Parcelable
    }

    interface CalculatorScreen : CommonNavGraphApi, FragmentScreen

    interface DatePickerScreen : CommonNavGraphApi, FragmentScreen {
        /**
         * buttonTextRes defaults to -1 when no text resource is given.
         */
        @Parcelize
        data class Args(
            val startTimeInMillis: Long,
            val endTimeInMillis: Long,
            val useSingleSelection: Boolean = false,
            @StringRes val buttonTextRes: Int = -1,
        ) : Parcelable

        /**
         * endTimeInMillis is nullable, so a result can carry only a start time.
         */
        @Parcelize
        data class Result(
            val startTimeInMillis: Long,
            val endTimeInMillis: Long?
        ) : Parcelable
    }

    interface PhotoPreviewScreen : CommonNavGraphApi, FragmentScreen {
        @Parcelize
        data class Args(
            val photoUri: String,
            val openInEditMode: Boolean = false,
            @StringRes val deleteConfirmationText: Int = -1,
        ) : Parcelable

        /**
         * The enum implements Parcelable, so an action can be sent back as a value.
         */
        @Parcelize
        enum class PreviewAction : Parcelable {
            ACTION_DELETE_PHOTO,
            ACTION_RECREATE_PHOTO,
        }
    }

    interface NavigationAppChooserScreen : CommonNavGraphApi, FragmentScreen {
        @Parcelize
        data class Args(
            @StringRes val titleRes: Int,
            val latitude: Double,
            val longitude: Double
        ) : Parcelable
    }

    companion object {
        const val KEY_REQUEST_PERIOD_SELECTION: String = "KEY_REQUEST_PERIOD_SELECTION"
        const val KEY_REQUEST_PHOTO_PREVIEW: String = "KEY_REQUEST_PHOTO_PREVIEW"
    }

}
