/*
 * Shows a cross-app sign-in sheet driven by a shared controller taken from the app config. In
 * onCreate the activity inflates a frame with a progress bar, then starts four coroutines in
 * lifecycleScope, each collecting one controller flow. Loading values toggle the spinner, and
 * error values go to whichever dialog was last built. Each token state builds and shows a new
 * sheet, and any event finishes the activity.
 */
package ru.renlero.id.jalsano.crossApp

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import authui.FrameProgressBinding
import app.auth.AppModules
import app.features.FeatureToggles
import kotlinx.coroutines.launch
import app.garvivik.ModalPrimaryAction
import app.garvivik.ModalSecondaryAction
import app.garvivik.RetryAuthAction
import ru.renlero.app.android.atoms.data.text.TextDTO
import ru.renlero.flex.R
import app.dialog3.DialogHolder
import app.dialog3.IdSheetDialogBuilder

class CrossAppAuthActivity :
    AppCompatActivity() {

    /**
     * Resolved when the activity object is constructed, before onCreate, so requireConfig must
     * already succeed at that point.
     */
    val viewModel = AppModules.requireConfig().crossAppController.value
    /**
     * Stays null until the first token state arrives, so error values emitted before then are
     * dropped by the safe call.
     */
    private var dialog: DialogHolder? = null
    private lateinit var binding: FrameProgressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent so that the root itself can be cast and set as the content view.
        val view = layoutInflater.inflate(R.layout.activity_cross_app, null, false)
        // Fails fast if the layout has no loader view, and the message names the missing resource
        // ID.
        val loaderView = ViewBindings.findChildViewById<ProgressBar>(view, R.id.crossAppLoaderView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.crossAppLoaderView)
            )
        // Throws ClassCastException if the layout root is not a FrameLayout.
        val layout = view as FrameLayout
        binding = FrameProgressBinding(layout, loaderView)
        setContentView(layout)
        // Each flow gets its own coroutine because collect suspends indefinitely; all are
        // cancelled when the lifecycle is destroyed.
        lifecycleScope.launch {
            viewModel.loadingFlow.collect { isLoading ->
                binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }

        lifecycleScope.launch {
            // The error value is passed straight to setLoading on the current dialog.
            viewModel.errorFlow.collect {
                dialog?.setLoading(it)
            }
        }
        lifecycleScope.launch {
            // Every emission builds and shows a fresh dialog and replaces the reference held in
            // dialog.
            viewModel.tokenStateFlow.collect {
                val builder = IdSheetDialogBuilder(this@CrossAppAuthActivity)
                val avatar = it.avatar
                // The avatar falls back from image to initials to icon, and finally to the logo.
                when {
                    avatar?.image != null -> builder.withImageUrl(avatar.image)
                    avatar?.initials != null -> builder.withInitials(avatar.initials)
                    avatar?.icon != null -> builder.withIcon(avatar.icon)
                    else -> builder.withLogoUrl(it.logo)
                }
                // The primary button uses crossAppButton and the secondary uses entryButton, and
                // both actions receive the full state; a cancel-dismiss runs the retry action.
                dialog = builder
                    .withTitle(it.title)
                    .withSubtitle(it.subtitle)
                    .withSubtitleAlignment(TextDTO.Alignment.CENTER)
                    .addButton(it.crossAppButton.title, ModalPrimaryAction(this@CrossAppAuthActivity, it))
                    .withButton(
                        it.entryButton.title,
                        ModalSecondaryAction(this@CrossAppAuthActivity, it)
                    )
                    .withOnDismissCancel(RetryAuthAction(this@CrossAppAuthActivity))
                    .run {
                        // Cancellable is set explicitly only while the 2024 design system is off;
                        // otherwise the builder's default stays.
                        if (!FeatureToggles.useDesignSystem2024) {
                            withDialogCancellable(true)
                        } else {
                            this
                        }
                    }
                    .inflateDialog()
                dialog?.show()
            }
        }

        lifecycleScope.launch {
            // Any event closes the activity, whatever its value.
            viewModel.events.collect {
                finish()
            }
        }
    }
}
