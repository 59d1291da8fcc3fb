/*
 * Renders each ScreenState onto the auth screen by fading the content scroll view and the error
 * view in or out. For errors it also fills the error view's image, title, description and action
 * button. The activity's isContentShown and isErrorShown flags record what the previous call
 * displayed. Each branch checks them so that a repeated state is not drawn again, and every emit
 * rewrites them before updateViews runs. Down focus from closeFlowButton is pointed at the input
 * field or the error view, matching what is now visible.
 */
package authflow

import android.text.Spanned
import android.view.View
import animation.ViewAnimations
import buttonbinding.ButtonBinder
import ui.button2.ButtonType
import authui.AuthScreenBinding
import featuretoggle.FeatureToggles
import keyboard.KeyboardUtils
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings
import ru.renlero.app.android.atoms.data.controls.button.ButtonDTO
import ru.renlero.app.android.atoms.data.text.TextDTO
import ru.renlero.flex.R
import ru.renlero.id.jalsano.main.AuthFlowActivity
import quameto.QuameToHelper
import textvalue.TextValues
import typography.TextStyle

/**
 * Keeps no state of its own. What is shown is tracked on the activity, so a new renderer continues
 * from the flags left by an earlier one.
 */
class ScreenStateRenderer(
    val activity: AuthFlowActivity,
    val binding: AuthScreenBinding,
) : FlowCollector<ScreenState> {
    override suspend fun emit(value: ScreenState) {
        // Loading only does work while content or an error is on screen. A Loading that follows
        // another Loading leaves both flags false and matches no branch.
        val isLoadingState = (value is ScreenState.Loading) && (activity.isContentShown || activity.isErrorShown)
        // The first matching branch wins. A Content while content alone is shown, or an Error
        // while the error alone is shown, matches nothing and only updates the flags at the end.
        when {
            isLoadingState -> {
                ViewAnimations.fadeOut(binding.contentScrollView, 0L, 3)
                ViewAnimations.fadeOut(binding.errorView, 0L, 3)
                // Down focus from the close button goes to the input field again.
                binding.closeFlowButton.setNextFocusDownId(R.id.inputEditText)
            }

            (value is ScreenState.Content) && (!activity.isContentShown || activity.isErrorShown) -> {
                ViewAnimations.fadeIn(binding.contentScrollView, 0L, 0L, 3)
                ViewAnimations.fadeOut(binding.errorView, 0L, 3)
                binding.closeFlowButton.setNextFocusDownId(R.id.inputEditText)
            }

            (value is ScreenState.Error) && (activity.isContentShown || !activity.isErrorShown) -> {
                ViewAnimations.fadeOut(binding.contentScrollView, 0L, 3)
                val state: ScreenState.Error = value
                val errorView = binding.errorView
                KeyboardUtils.hideKeyboard(errorView)
                val errorBinding = errorView.binding
                // When errorView.binding is null, the error view's contents are not updated. Only
                // the fade-in and the focus change below still run.
                if (errorBinding != null) {
                    val isAntibot = state is ScreenState.Error.Antibot
                    // Every error type except NoConnection uses the same general error icon.
                    // NoConnection gets its own icon.
                    val iconRes = when (state) {
                        is ScreenState.Error.Antibot,
                        ScreenState.Error.TechnicalError,
                        is ScreenState.Error.DetailedError -> R.drawable.ic_ozon_id_errors_state

                        is ScreenState.Error.Custom -> R.drawable.ic_ozon_id_errors_state
                        ScreenState.Error.NoConnection -> R.drawable.ic_ozon_id_no_network_state
                    }
                    // A transparent highlight color keeps selected or tapped description text from
                    // being tinted.
                    val color = errorView.resources.getColor(R.color.transparent, errorView.context.theme)
                    val description = errorBinding.errorDescTv
                    description.highlightColor = color
                    // Made visible on every error because the Custom branch below hides it, so a
                    // later error must show it again.
                    description.visibility = View.VISIBLE
                    val image = errorBinding.errorImage
                    image.setImageResource(iconRes)
                    // Custom gets a null title, so the title view is hidden below. DetailedError
                    // reuses the technical error title.
                    val title = when (state) {
                        is ScreenState.Error.Antibot ->
                            errorView.context.getString(R.string.galronex_error_antibot_title)

                        is ScreenState.Error.Custom -> null
                        ScreenState.Error.NoConnection ->
                            errorView.context.getString(R.string.galronex_error_no_connection_title)

                        ScreenState.Error.TechnicalError ->
                            errorView.context.getString(R.string.galronex_error_technical_error_title)

                        is ScreenState.Error.DetailedError ->
                            errorView.context.getString(R.string.galronex_error_technical_error_title)
                    }
                    val titleText = title?.let { TextValues.from(it) }
                    val titleView = errorBinding.errorTitleTv
                    if (titleText != null) {
                        // The title is bound as a centered H3 TextDTO through QuameToHelper.
                        val dto = TextDTO(
                            TextValues.wrap(titleText),
                            TextDTO.HorizontalAlignment.CENTER,
                            null,
                            null,
                            TextStyle.H3,
                            null,
                            Int.MAX_VALUE,
                            false
                        )
                        QuameToHelper.bind(titleView, dto, null)
                        titleView.visibility = View.VISIBLE
                    } else {
                        titleView.visibility = View.GONE
                    }
                    when (state) {
                        is ScreenState.Error.Antibot -> {
                            val details = state.details
                            // Null or empty details fall back to the technical error description.
                            if (details.isNullOrEmpty()) {
                                description.setText(R.string.galronex_error_technical_error_description)
                            } else {
                                val text = errorView.context.getString(
                                    R.string.galronex_error_antibot_description,
                                    details
                                )
                                val spannable = TextValues.from(text)
                                // The click span runs from the first occurrence of details to the
                                // end of the text, with lastIndex + 1 as the exclusive end.
                                // Example: for the text "Code: ABC" with details "ABC", the span
                                // covers 6 to 9.
                                spannable.setSpan(
                                    ErrorTextClickSpan(errorView, details),
                                    spannable.indexOf(details),
                                    spannable.lastIndex + 1,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                description.text = spannable
                            }
                        }

                        is ScreenState.Error.Custom -> {
                            // Custom hides the description, just as it hides the title and the
                            // action button.
                            description.visibility = View.GONE
                        }

                        ScreenState.Error.NoConnection -> {
                            description.setText(R.string.galronex_error_no_connection_description)
                            // Selection and any click listener left on the description are cleared
                            // for this fixed message.
                            description.setTextIsSelectable(false)
                            description.setOnClickListener(null)
                        }

                        ScreenState.Error.TechnicalError -> {
                            description.setText(R.string.galronex_error_technical_error_description)
                            description.setTextIsSelectable(false)
                            description.setOnClickListener(null)
                        }

                        is ScreenState.Error.DetailedError -> {
                            val message = state.message
                            if (!message.isNullOrBlank() && !state.isMessageHidden) {
                                // A newline is prepended, and the span covers the whole text from
                                // 0. Example: message "E42" gives "\nE42", spanned from 0 to 4.
                                val spannable = TextValues.from("\n" + message)
                                spannable.setSpan(
                                    ErrorTextClickSpan(errorView, message),
                                    0,
                                    spannable.lastIndex + 1,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                description.text = spannable
                            } else {
                                // A blank message, or one flagged isMessageHidden, shows the
                                // generic technical description instead.
                                description.setText(R.string.galronex_error_technical_error_description)
                                description.setTextIsSelectable(false)
                            }
                            // Cleared on both paths, so no click listener stays on the description
                            // for DetailedError.
                            description.setOnClickListener(null)
                        }
                    }
                    val isCustom = state is ScreenState.Error.Custom
                    if (isCustom) {
                        errorBinding.screenStateActionBtn.visibility = View.GONE
                    } else {
                        val actionButton = errorBinding.screenStateActionBtn
                        // The feature toggle only chooses between the primary and secondary button
                        // styles. The label is always the refresh string.
                        val buttonType = if (FeatureToggles.isEnabled()) {
                            ButtonType.ACTION_PRIMARY
                        } else {
                            ButtonType.ACTION_SECONDARY
                        }
                        val refreshText = actionButton.context.getString(R.string.galronex_error_refresh)
                        val label = CommonAtomLabelDTO(TextValues.from(refreshText))
                        val settings = CommonControlSettings()
                        ButtonBinder.bind(
                            actionButton,
                            ButtonDTO(ButtonDTO.ButtonSize.SIZE_400, buttonType, null, label, null, settings)
                        )
                        // Every non-Custom error attaches a new ErrorRetryClickListener and moves
                        // focus onto the button.
                        actionButton.setOnClickListener(ErrorRetryClickListener(null, errorView))
                        actionButton.requestFocus()
                        actionButton.visibility = View.VISIBLE
                    }
                    // Only Antibot and Custom errors set the image to iconSize in both dimensions.
                    // Other types keep the image's current layout params, which can still hold a
                    // size set by an earlier Antibot or Custom error.
                    val iconSize = errorView.iconSize
                    if (isAntibot) {
                        val layoutParams = image.layoutParams
                        layoutParams.width = iconSize
                        layoutParams.height = iconSize
                        image.layoutParams = layoutParams
                    } else if (isCustom) {
                        val layoutParams = image.layoutParams
                        layoutParams.width = iconSize
                        layoutParams.height = iconSize
                        image.layoutParams = layoutParams
                    }
                }
                // Runs whether or not errorBinding was null.
                ViewAnimations.fadeIn(errorView, 0L, 0L, 3)
                binding.closeFlowButton.setNextFocusDownId(errorView.id)
            }
        }
        // The flags are rewritten from this value for every state, and Loading clears both. The
        // next emit's branch conditions read them.
        activity.isContentShown = value is ScreenState.Content
        activity.isErrorShown = value is ScreenState.Error
        // Called after the flags change, so updateViews sees the new state.
        activity.updateViews(binding)
    }
}
