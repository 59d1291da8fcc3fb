/*
 * Lists what the car info presenter can change on screen: the number field and its hint, the
 * brand, the suggestions, the switch, the number input's visibility, the save button and the
 * title.
 */
package ru.renlero.flex.vehicle.presentation.info

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario

interface CarInfoView : BaseContractView {

    fun setNumberHint(hint: String)

    fun showNumber(number: String)

    /**
     * Annotated with SkipScenario, unlike the other commands here.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showMessage()

    fun setBrand(brand: String)

    fun hideSuggestions()

    fun setSwitchChecked(isChecked: Boolean)

    fun hideNumberInput()

    fun showNumberInput()

    fun clearFields()

    fun setSaveEnabled(isEnabled: Boolean)

    fun setTitle(text: String)

}
