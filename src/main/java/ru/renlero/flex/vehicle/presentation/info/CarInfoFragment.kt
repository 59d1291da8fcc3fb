/*
 * Lets the user enter a car's plate number and brand and hands both to CarInfoPresenter, which
 * decides whether Save is enabled and what happens on save. The number field has two modes: a
 * masked mode driven by CarNumberFormatter (hideNumberInput, used when the view is created) and a
 * free-input mode with plain input filters (showNumberInput). Each field change is forwarded
 * through updateNumberAndBrand, which always sends both current values to
 * presenter.onFieldsChanged. Field, switch and button subscriptions are made in onScreenResumed
 * and registered as pause disposables. A brand chosen on the bottom-sheet brand screen comes back
 * through a result listener.
 */
package ru.renlero.flex.vehicle.presentation.info

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.jakewharton.rxbinding2.widget.textChanges
import ru.renlero.flex.vehicle.injection.ContextProviderFactory as ContextProvider
import vehicle.factory.DeliveryOrderMapper as ErrorHandlerProvider
import vehicle.factory.ErrorHandlerFactory as RouterProvider
import vehicle.factory.RouterFactory as SharedPreferencesProvider
import app.injection.DependencyProvider
import app.rx2.firstClick
import app.rx2.hideKeyboard
import app.rx2.clicks2 as subscribeClicks
import app.rx2.viewBindingDelegate
import formatter.CarNumberFormatter
import io.reactivex.rxkotlin.subscribeBy
import ru.renlero.flex.R
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.navigation.core.extension.payload
import ru.renlero.flex.navigation.core.extension.setBottomSheetResultListener
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.vehicle.data.api.model.CarRaw_MapperToCarRaw_Factory
import ru.renlero.flex.vehicle.data.api.model.CarRaw_MapperToCar_Factory
import ru.renlero.flex.vehicle.data.api.model.GarageRaw_MapperToCars_Factory
import ru.renlero.flex.vehicle.data.api.model.GarageRaw_MapperToResponse_Factory
import ru.renlero.flex.vehicle.databinding.FragmentCarInfoBinding
import ru.renlero.flex.vehicle.injection.VehicleComponent
import ru.renlero.flex.vehicle.navigation.VehicleNavGraph
import suggestion.Suggestion
import java.util.Locale

class CarInfoFragment :
    MvpToolbarFragment<CarInfoView, CarInfoPresenter>(),
    CarInfoView {

    /**
     * Created in hideNumberInput and attached to editNumber as both text watcher and focus
     * listener; cleared in onDestroyView so it no longer refers to the destroyed view's EditText.
     */
    private var carNumberFormatter: CarNumberFormatter? = null

    private val binding by viewBindingDelegate(FragmentCarInfoBinding::bind)

    override val layoutId: Int get() = R.layout.fragment_car_info

    override val titleResId: Int get() = R.string.car_info_title

    override fun initNavigator() {
        // The `as` cast throws if the map has no entry for this key or holds another type.
        val dependencies = DependencyProvider.getFragmentDependencies(this)[VehicleComponent.Dependencies::class.java]
            as VehicleComponent.Dependencies

        // The same factory instance is assigned to both presenterProvider and
        // basePresenterProvider below.
        val presenterFactory = CarInfoPresenterFactory(
            ErrorHandlerProvider(dependencies),
            RouterProvider(dependencies),
            SharedPreferencesProvider(dependencies)
        )
        val contextProvider = ContextProvider(dependencies)
        GarageRaw_MapperToCars_Factory.create(CarRaw_MapperToCar_Factory.create())
        GarageRaw_MapperToResponse_Factory.create(CarRaw_MapperToCarRaw_Factory.create())
        DebugSharedPreferences_Factory.create(contextProvider)
        navigator = Navigator()
        presenterProvider = presenterFactory
        basePresenterProvider = presenterFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the arguments reach the presenter once per fragment instance rather
        // than once per created view.
        presenter.onArgumentsReceived(payload())

        // The brand is passed explicitly so the fields check uses the new value even if editBrand
        // does not show it yet.
        setBottomSheetResultListener<VehicleNavGraph.CarBrandScreen.Result>(
            resultKey = "KEY_CAR_BRAND_RESULT", resultHandler = { result ->
            presenter.onBrandSelected(result.brandName)
            updateNumberAndBrand(brand = result.brandName)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener first so the formatter can no longer call into the presenter.
        carNumberFormatter?.valueChangeListener = null
        carNumberFormatter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.car_info_title)
        // Every new view starts in masked-number mode.
        hideNumberInput()
    }

    override fun onScreenResumed() {
        // skipInitialValue drops the current text emitted on subscription, so each resume does not
        // send a redundant field update.
        val subsNumber = binding.editNumber.textChanges().skipInitialValue().subscribeBy(
            onNext = { updateNumberAndBrand(number = it) }
        )

        val subsBrand = binding.editBrand.subscribeClicks(presenter::openBrandScreen)

        val subsNumberFocus = binding.editNumber.focusChanges().subscribe(presenter::onFocusChanged)

        val subsSwitch = binding.checkboxNoMask.checkedChanges().subscribe(presenter::onSwitchChanged)

        // Toggling the checkbox from the label also emits through checkedChanges, so the presenter
        // sees label taps as switch changes.
        val subsSwitchLabel = binding.textNoMask.subscribeClicks {
            binding.checkboxNoMask.isChecked = !binding.checkboxNoMask.isChecked
        }

        // These are disposed on pause, which is why all bindings are rebuilt on every resume.
        addPauseDisposables(subsNumber, subsBrand, subsNumberFocus, subsSwitch, subsSwitchLabel)
        showMessage()
    }

    override fun showMessage() {
        addPauseDisposable(
            binding.buttonAdd.firstClick {
                // Focus is cleared and the keyboard hidden before the texts are read; a null text
                // is sent as an empty string.
                binding.editNumber.clearFocus()
                binding.editBrand.clearFocus()
                binding.editBrand.hideKeyboard()
                presenter.onSaveClicked(
                    number = binding.editNumber.text?.toString().orEmpty(),
                    brand = binding.editBrand.text?.toString().orEmpty()
                )
            }
        )
    }

    override fun showNumber(number: String) {
        binding.editNumber.setText(number)
    }

    override fun setNumberHint(hint: String) {
        binding.editNumber.hint = hint
    }

    override fun setSwitchChecked(isChecked: Boolean) {
        binding.checkboxNoMask.isChecked = isChecked
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        binding.buttonAdd.isEnabled = isEnabled
        binding.checkboxNoMask.clearFocus()
        binding.textNoMask.clearFocus()
    }

    override fun setTitle(text: String) {
        binding.buttonAdd.text = text
    }

    /**
     * Switches to free input: the text is cleared and the formatter's watcher and focus listener
     * are detached. Filters run in array order, so AllCaps upper-cases first, then length is
     * capped at 15 and filterInvalidChars strips the rest; typing "a1#" becomes "A1#" and then
     * "A1".
     */
    override fun showNumberInput() {
        binding.editNumber.run {
            text.clear()
            clearFocus()
            removeTextChangedListener(carNumberFormatter)
            onFocusChangeListener = null
            filters = arrayOf(
                InputFilter.AllCaps(),
                InputFilter.LengthFilter(MAX_NUMBER_LENGTH),
                InputFilter(::filterInvalidChars)
            )
        }
        // The pending car is applied only after the field is cleared and the filters are replaced.
        presenter.applyPendingCar()
        updateNumberAndBrand()
    }

    override fun hideNumberInput() {
        // Suggestions cover the allowed letters in both cases, built by getAllowedLetters.
        val suggestions = arrayListOf(Suggestion(getAllowedLetters()))
        val blockedSuggestions = emptyList<Suggestion>()
        carNumberFormatter = CarNumberFormatter(
            baseMask = MASK_CAR_NUMBER,
            blockedSuggestions = blockedSuggestions,
            allowedSuggestions = suggestions,
            textContainer = binding.editNumber,
            valueChangeListener = object : CarNumberFormatter.ValueChangeListener {
                override fun onValueChanged(
                    extractedValue: String,
                    formattedValue: String,
                    formIsFilledCorrectly: Boolean
                ) {
                    presenter.isNumberFilled = formIsFilledCorrectly
                    // The presenter enables Save by the filled number and the brand, after the number's watcher.
                    updateNumberAndBrand()
                }
            }
        ).also {
            // Replaces the free-mode filters with AllCaps only, dropping the length and character
            // filters; re-setting the current text runs it through the newly attached formatter,
            // and the cursor moves to the end.
            binding.editNumber.apply {
                addTextChangedListener(it)
                onFocusChangeListener = it
                filters = arrayOf(InputFilter.AllCaps())
                setText(text)
                setSelection(text.length)
            }
        }

        updateNumberAndBrand()
    }

    override fun setBrand(brand: String) {
        binding.editNumber.clearFocus()
        binding.editBrand.setText(brand)
    }

    /**
     * Hides the soft keyboard using the root view's window token; if the system service is not an
     * InputMethodManager, nothing happens.
     */
    override fun hideSuggestions() {
        val context = requireView().context
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    override fun clearFields() {
        binding.checkboxNoMask.isChecked = !binding.checkboxNoMask.isChecked
    }

    // Allowed plate letters in both lower and upper case
    private fun getAllowedLetters(): String {
        val locale = Locale.getDefault()
        return ALLOWED_LETTERS + ALLOWED_LETTERS.uppercase(locale)
    }

    /**
     * A null argument means the field's current text is used, so updateNumberAndBrand(brand = "X")
     * sends editNumber's text together with "X".
     */
    private fun updateNumberAndBrand(
        number: CharSequence? = null,
        brand: CharSequence? = null
    ) {
        presenter.onFieldsChanged(
            number = number ?: binding.editNumber.text?.toString().orEmpty(),
            brand = brand ?: binding.editBrand.text?.toString().orEmpty()
        )
    }

    /**
     * Only source is used: all inserted text is stripped of disallowed characters, so pasting
     * "AB#1 2" inserts "AB1 2". A non-null result always replaces the inserted text.
     */
    private fun filterInvalidChars(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        return source.replace(Regex(INVALID_CHARS_REGEX), "")
    }

    companion object {
        private const val MASK_CAR_NUMBER = "[U] [000] [UU] [009]"
        private const val PLACEHOLDER_CHAR = 'U'
        private const val ALLOWED_LETTERS = "авекмнорстух"
        /**
         * Matches each run of one or more characters that are not a Latin letter, digit, hyphen or
         * space.
         */
        private const val INVALID_CHARS_REGEX = "[^A-Za-z0-9- ]{1,}"
        /**
         * Applies only in free-input mode, through LengthFilter.
         */
        private const val MAX_NUMBER_LENGTH = 15
    }
}
