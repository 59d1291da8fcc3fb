/*
 * View state for the settings screen; it declares no commands beyond those of BaseContractView.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist.settings

import ru.renlero.flex.base.presentation.mvp.BaseContractView

interface TaxCheckSettingsViewState : BaseContractView
