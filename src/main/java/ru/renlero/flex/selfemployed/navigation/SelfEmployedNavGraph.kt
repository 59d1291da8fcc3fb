/*
 * Lists the self-employed screens as singleton navigation entries, each pairing a fixed tag with a
 * getter that builds a fragment or dialog. Two screens also define Parcelable Args payloads that
 * travel with navigation to their fragments, and the change-phone fragment reads its Args through
 * requirePayload. In each Args, the parcel read in CREATOR must match the write in writeToParcel
 * in order and type, since Args is rebuilt only from what was written.
 */
package ru.renlero.flex.selfemployed.navigation

import android.os.Parcel
import android.os.Parcelable
import app.prilazo.TermsOfConditionDialog
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.core.screen.FragmentScreen
import ru.renlero.flex.navigation.global.SelfEmployedNavGraphApi
import ru.renlero.flex.selfemployed.domain.model.TaxCheck
import ru.renlero.flex.selfemployed.presentation.tax.checkdetails.ProblemWithPaymentBottomSheet
import ru.renlero.flex.selfemployed.presentation.tax.checkdetails.TaxCheckDetailsFragment
import ru.renlero.flex.selfemployed.presentation.tax.checklist.SelfEmployedHelpBottomSheet
import ru.renlero.flex.selfemployed.presentation.tax.checklist.TaxCheckListFragment
import ru.renlero.flex.selfemployed.presentation.tax.checklist.settings.SelfEmployedUnbindBottomSheet
import ru.renlero.flex.selfemployed.presentation.tax.checklist.settings.TaxCheckSettingsFragment
import ru.renlero.flex.selfemployed.presentation.tax.changephone.TaxChangePhoneFragment
import ru.renlero.flex.selfemployed.presentation.tax.notificationlist.SydaTixListFragment

/**
 * Sealed, so every screen of this graph is one of the objects below and a when over them can be
 * exhaustive.
 */
sealed interface SelfEmployedNavGraph : NavGraph {

    /**
     * Also implements the global TaxCheckScreen contract, so code that knows only that contract
     * can open this list screen.
     */
    object TaxCheckScreen : SelfEmployedNavGraph, SelfEmployedNavGraphApi.TaxCheckScreen {
        override val tag = "TaxCheckListFragment"
        /**
         * A getter, not a stored value: each read makes a new fragment, so no fragment instance is
         * reused between navigations.
         */
        override val fragment: androidx.fragment.app.Fragment get() = TaxCheckListFragment()
    }

    object TaxCheckSettingsScreen : SelfEmployedNavGraph, FragmentScreen {
        override val tag = "TaxCheckSettingsFragment"
        override val fragment get() = TaxCheckSettingsFragment()
    }

    object SydaTixScreen : SelfEmployedNavGraph, FragmentScreen {
        override val tag = "SydaTixListFragment"
        override val fragment get() = SydaTixListFragment()
    }

    object TermsOfConnectionScreen : SelfEmployedNavGraph, FragmentScreen {
        override val tag = "TermsOfConnectionDialog"
        override val fragment get() = TermsOfConditionDialog()

    }

    object SelfEmployedHelpScreen : SelfEmployedNavGraph, FragmentScreen {
        override val tag = "SelfEmployedHelpDialog"
        override val fragment get() = SelfEmployedHelpBottomSheet()

    }

    object ProblemWithPaymentScreen : SelfEmployedNavGraph, FragmentScreen {
        override val tag = "ProblemWithPaymentDialog"
        override val fragment get() = ProblemWithPaymentBottomSheet()
    }

    object SelfEmployedUnbindScreen : SelfEmployedNavGraph, FragmentScreen {
        override val tag = "SelfEmployedUnbindDialog"
        /**
         * A const val, so its string is inlined wherever it is read.
         */
        const val KEY_UNBIND_EVENT = "KEY_UNBIND_EVENT"

        override val fragment get() = SelfEmployedUnbindBottomSheet()
    }

    object TaxCheckDetailsScreen : SelfEmployedNavGraph, FragmentScreen {
        override val tag = "TaxCheckDetailsFragment"
        override val fragment: androidx.fragment.app.Fragment get() = TaxCheckDetailsFragment()

        /**
         * Payload for the details screen; the check goes into the parcel through Java
         * serialization rather than field by field.
         */
        data class Args(val taxCheck: TaxCheck) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(taxCheck)
            }

            // Zero, as the parcel carries no file descriptors.
            override fun describeContents(): Int = 0

            companion object {

                /**
                 * Android looks up this static CREATOR field by reflection, which is why it needs
                 * JvmField and why the unused warning is suppressed.
                 */
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                    override fun createFromParcel(parcel: Parcel): Args {
                        // Reads back the one Serializable written above; the cast throws
                        // ClassCastException if the parcel holds another type.
                        return Args(
                            parcel.readSerializable() as TaxCheck
                        )
                    }

                    // Parcel calls this to get a typed array of nulls when it unparcels arrays of
                    // Args.
                    override fun newArray(size: Int): Array<Args?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

    }

    object TaxChangePhoneScreen : SelfEmployedNavGraph, FragmentScreen {
        override val tag = "TaxChangePhoneFragment"
        override val fragment get() = TaxChangePhoneFragment()

        /**
         * Payload carrying the phone that the change-phone screen shows on open.
         */
        data class Args(val phone: String) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Written as a single string, so the creator must read exactly one string back.
                parcel.writeString(phone)
            }

            override fun describeContents(): Int = 0

            companion object {

                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                    override fun createFromParcel(parcel: Parcel): Args {
                        // The !! throws if the parcel gives null; writeToParcel always writes the
                        // non-null phone, so a matching parcel has a string here.
                        return Args(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Args?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

    }

}
