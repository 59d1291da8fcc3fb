/*
 * Renders mainContent inside MainAddonWrapper, with an optional image in the addon slot styled by
 * the given preset.
 */
package ui.account

import compose.addon.MainAddonWrapper
import app.anim.ImmutablePainter
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import disclosure2.DisclosureAddonWrapperPreset
import androidx.compose.ui.unit.dp

@Composable
fun PresetScaffold(
	painter: ImmutablePainter?,
	preset: DisclosureAddonWrapperPreset,
	modifier: Modifier = Modifier,
	label: String? = null,
	alignment: Alignment = Alignment.Center,
	contentScale: ContentScale = ContentScale.Fit,
	alpha: Float = 1f,
	colorFilter: ColorFilter? = null,
	mainContent: @Composable () -> Unit,
) {
	// The test tag is appended after the caller's modifier, so callers cannot remove it.
	MainAddonWrapper(
		modifier = modifier.testTag("DsDisclosureAddonWrapper"),
		preset = preset.wrapper,
		addonContent = {
			if (painter != null) {
				Image(
					painter = painter.value,
					contentDescription = label,
					modifier = Modifier.size(preset.addon.size.dp),
					alignment = alignment,
					contentScale = contentScale,
					alpha = alpha,
					colorFilter = colorFilter,
				)
			}
		},
		mainContent = mainContent,
	)
}
