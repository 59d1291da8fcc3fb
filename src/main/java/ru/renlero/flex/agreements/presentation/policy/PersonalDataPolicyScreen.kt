/*
 * Bottom sheet that hosts PersonalDataPolicyFragment. It is not cancelable and returns true from
 * onBackPressed, so the user must answer through its own buttons.
 */
package ru.renlero.flex.agreements.presentation.policy

import app.dialog.FragmentContentBottomSheet
import ru.renlero.flex.R

class PersonalDataPolicyScreen : FragmentContentBottomSheet(PersonalDataPolicyFragment::class) {

    override val headerTitleRes: Int = R.string.fragment_personal_data_policy_title

    override val cancelable: Boolean = false

    override fun onBackPressed(): Boolean = true

    override val usesConstraintLayout: Boolean = true
}
