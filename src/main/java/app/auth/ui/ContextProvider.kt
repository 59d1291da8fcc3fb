/*
 * Wires the entry page's views to EntryViewModel in both directions. onCreate gets the view model
 * through the activity's DI component and loads the page only when saved state holds none.
 * onViewCreated attaches listeners that forward clicks, IME actions and typing. While the view is
 * started, it collects effects, the page, form state, input text and messages into the views.
 */
package app.auth.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.bravavia.RestoreAuthActionCoroutine
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import di2.DiModuleProvider
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.renlero.flex.R

/**
 * The sign-in entry screen's fragment: the page's title, the phone (or e-mail) input with its mask, the page's
 * message with the input's error button, and its button. Its click, IME and result listeners reach the screen's [EntryViewModel] through it; the
 * view model comes from the flow's module that the host activity holds.
 */
open class ContextProvider : Fragment(R.layout.galronex_fragment_entry) {
    /**
     * Assigned in onCreate; listeners and collectors may use it only after that.
     */
    lateinit var viewModel: EntryViewModel

    /** The instant sign-in's system sheet; its result resumes the stored fast-entry action. */
    val resultLauncher = registerForActivityResult(StartIntentSenderForResult()) { result ->
        val handler = viewModel.bravaViaHandler.value
        // Runs on the handler's own coroutine scope with the sheet's result code and data; the
        // first read of bravaViaHandler.value builds the handler, and that throws if the page has
        // no fast-entry factory.
        handler.coroutineScope.launch(block = RestoreAuthActionCoroutine(handler, result.resultCode, result.data))
    }

    fun requireViewModel(): EntryViewModel = viewModel

    fun entryViewModel(): EntryViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps one instance across configuration changes, so this factory runs
        // only when the view model is first created.
        viewModel = ViewModelProvider(this, object : AbstractSavedStateViewModelFactory(this, null) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                (requireActivity() as DiModuleProvider).diComponent().createInteractor(handle) as T
        })[EntryViewModel::class.java]
        // A page already held in saved state, as after a process restore, is not loaded again.
        if (viewModel.entryVO() == null) ViewModelLaunchLambda(viewModel).invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = ViewCompat.requireViewById<TextView>(view, R.id.titleText)
        val input = ViewCompat.requireViewById<EditText>(view, R.id.phoneInput)
        val message = ViewCompat.requireViewById<TextView>(view, R.id.errorText)
        val submit = ViewCompat.requireViewById<Button>(view, R.id.submitButton)
        val countryCode = ViewCompat.requireViewById<TextView>(view, R.id.countryCodeButton)
        countryCode.setOnClickListener(CountrySelectClickListener(this))
        // True while a collector writes the view model's text into the input, so the watcher does
        // not format that text again and loop back.
        var showing = false
        input.doAfterTextChanged { if (!showing) PhoneInputFormatter(viewModel, it).format() }
        input.setOnEditorActionListener(ImeDoneListener(this))
        submit.setOnClickListener(SubmitClickListener(this))
        val errorButton = ViewCompat.requireViewById<Button>(view, R.id.errorButton)
        errorButton.setOnClickListener(ErrorButtonClickListener(this))
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED and restart when it returns,
            // so no view is touched while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { AuthEventCollector(viewModel.effects, this@ContextProvider).collect() }
                launch {
                    viewModel.entryState.collect { entry ->
                        title.text = entry?.title
                        // The country-code button shows only when the page's input has a country
                        // select, and its text is that phone code.
                        val countrySelect = entry?.input?.countrySelect
                        countryCode.isVisible = countrySelect != null
                        countryCode.text = countrySelect?.phoneCode
                        entry?.submitButton?.title?.let { submit.text = it }
                    }
                }
                launch {
                    viewModel.formState.collect {
                        // Both lines read the view model's current form state rather than the
                        // emitted value; a null button hides it.
                        errorButton.text = viewModel.errorButton()?.title
                        errorButton.isVisible = viewModel.errorButton() != null
                    }
                }
                launch {
                    viewModel.inputText.collect { text ->
                        if (input.text.toString() != text.toString()) {
                            showing = true
                            input.setText(text)
                            input.setSelection(input.text.length)
                            showing = false
                        }
                    }
                }
                // An Invalid validation's message takes precedence; otherwise the service error
                // shows, and null clears the text.
                combine(viewModel.errorMessage, viewModel.validationState) { error, validation ->
                    (validation as? ValidationResult.Invalid)?.message ?: error
                }.collect { message.text = it }
            }
        }
    }
}
