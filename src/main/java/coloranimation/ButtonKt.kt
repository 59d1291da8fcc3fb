/*
 * Draws a design-system button whose background, title and subtitle colors animate between an idle
 * look and a pressed look. Presses from the interaction source set an indicated flag, and a second
 * coroutine copies that flag into a transition state, after an optional delay. The transition then
 * drives three color animations. On release, the code waits until the transition has actually
 * settled in the pressed state before clearing the flag, so even a quick tap shows the full
 * pressed colors. When the button is disabled, fixed disabled colors are used and the transition
 * is not read.
 */
package coloranimation

import layout.MainAddonWrapperPreset
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonWrapperSize
import app.compose.background.BackgroundWrapper
import app.ui.alignment.SmartLabelPreset
import app.ui.components.TitleSubtitle
import app.ui.compose.elevations
import app.ui.compose.typography
import androidx.compose.foundation.shape.RoundedCornerShape
import theme.getColors
import indicator.IndicatorStyle
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import label.LabelAddonWrapperPreset
import ui.button.ButtonColorScheme
import ui.button.ButtonStyle
import ui.preset.TitleSubtitlePreset

/**
 * DesignSystem Button.
 */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    enabled: Boolean = true,
    style: ButtonStyle = ButtonStyle(
        ButtonColorScheme.ButtonColorSchemes.accentPrimary,
        ButtonColorScheme(
            getColors().accentPressed,
            getColors().onAccent,
            getColors().onAccent,
            getColors().onAccent,
            IndicatorStyle(
                getColors().accentPressed,
                getColors().onAccent,
                getColors().onAccent,
                getColors().onAccent,
            ),
        ),
        ButtonColorScheme.ButtonColorSchemes.disabledSecondary,
        ButtonColorScheme.ButtonColorSchemes.accentPrimary,
    ),
    size: ButtonSize = ButtonSize(
        ButtonWrapperSize(
            RoundedCornerShape(elevations.small.dp),
            PaddingValues(horizontal = elevations.medium.dp),
        ),
        TitleSubtitlePreset(
            SmartLabelPreset(typography.compactControl500Medium, 2, 2.dp),
            LabelAddonWrapperPreset(
                SmartLabelPreset(typography.compact300XSmall, 2, 2.dp),
                MainAddonWrapperPreset.CENTERED,
            ),
        ),
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Padding from the wrapper size is added only when it is non-null, and it is appended after
    // the caller's modifier.
    var marginModifier: Modifier = Modifier
    val margin = size.size.padding
    if (margin != null) {
        marginModifier = marginModifier.padding(margin)
    }

    // Indication state driven by the interactions of the source
    val indicationDelay = Duration.ZERO
    val minIndicationDuration = Duration.ZERO
    val isIndicated = remember { mutableStateOf(false) }
    val transitionState = remember { MutableTransitionState(false) }
    LaunchedEffect(interactionSource) {
        // collectLatest cancels a pending delay if the flag changes again, so only the latest flag
        // value reaches the transition target.
        snapshotFlow { isIndicated.value }.collectLatest { indicated ->
            if (indicated) delay(indicationDelay)
            transitionState.targetState = indicated
        }
    }
    LaunchedEffect(interactionSource) {
        // collectLatest cancels a release that is still waiting when a new interaction arrives. A
        // second press during that wait therefore leaves the flag true.
        interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is PressInteraction.Press -> isIndicated.value = true
                is PressInteraction.Release, is PressInteraction.Cancel -> {
                    // Let the indication reach its pressed state before releasing it
                    snapshotFlow { transitionState.currentState }.first { it }
                    delay(minIndicationDuration)
                    isIndicated.value = false
                }
            }
        }
    }
    // The transition animates toward transitionState.targetState and writes currentState when it
    // arrives, which the release handler above waits on.
    val transition = updateTransition(transitionState)

    // The transition is only read while enabled. When disabled, the color switches straight to the
    // disabled background with no animation.
    val backgroundColor = if (enabled) {
        transition.animateColor(
            transitionSpec = { tween() },
            label = "BackgroundColorAnimation",
        ) { indicated ->
            if (indicated) style.pressed.backgroundColor else style.enabled.backgroundColor
        }.value
    } else {
        style.disabled.backgroundColor
    }

    // Pressed and disabled texts are drawn at 40% of their color's alpha
    val pressedStyle = style.pressed
    val enabledStyle = style.enabled
    val titleColor = if (enabled) {
        transition.animateColor(
            transitionSpec = { tween() },
            label = "TitleColorAnimation",
        ) { indicated ->
            if (indicated) {
                // The pressed title alpha is scaled by 0.4, so alpha 1.0 becomes 0.4 and alpha 0.5
                // becomes 0.2. The enabled color keeps its own alpha.
                pressedStyle.titleColor.copy(alpha = pressedStyle.titleColor.alpha * 0.4f)
            } else {
                enabledStyle.titleColor
            }
        }.value
    } else {
        val disabledColor = style.disabled.titleColor
        // The disabled title gets the same 0.4 alpha scaling, applied without any animation.
        disabledColor.copy(alpha = disabledColor.alpha * 0.4f)
    }

    val subtitleColor = if (enabled) {
        transition.animateColor(
            transitionSpec = { tween() },
            label = "SubtitleColorAnimation",
        ) { indicated ->
            if (indicated) {
                // The subtitle follows the same rule as the title: pressed alpha is multiplied by
                // 0.4, and enabled alpha is unchanged.
                pressedStyle.subtitleColor.copy(alpha = pressedStyle.subtitleColor.alpha * 0.4f)
            } else {
                enabledStyle.subtitleColor
            }
        }.value
    } else {
        val disabledColor = style.disabled.subtitleColor
        disabledColor.copy(alpha = disabledColor.alpha * 0.4f)
    }

    // The same interaction source given to the wrapper is the one collected above, so the
    // wrapper's presses drive the color animation.
    BackgroundWrapper(
        onClick = onClick,
        modifier = modifier.then(marginModifier).testTag("DsButton"),
        enabled = enabled,
        shape = size.size.shape,
        color = backgroundColor,
        contentPadding = size.size.contentPadding,
        interactionSource = interactionSource,
    ) {
        // Title and subtitle are each limited to one line.
        TitleSubtitle(
            title = text,
            subtitle = subtitle,
            preset = size.titleSubtitle,
            titleColor = titleColor,
            subtitleColor = subtitleColor,
            titleMaxLines = 1,
            subtitleMaxLines = 1,
        )
    }
}
