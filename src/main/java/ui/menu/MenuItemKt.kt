/*
 * Builds one full-width, clickable menu row: an outer tagged Box, an inner Box with horizontal
 * padding, then a CellListItem whose content is a PresetScaffold. The scaffold shows the end icon
 * through a colour filter, and IconContent draws the start icon and title. One iconColor drives
 * both icons.
 */
package ui.menu

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.listitem.CellListItem
import disclosure2.DisclosureAddonWrapperPreset
import app.anim.ImmutablePainter
import app.anim.ImmutablePainter as toImmutablePainter
import ru.renlero.flex.R
import ui.account.PresetScaffold
import app.ui.compose.colors
import app.ui.compose.elevations

/**
 * endIconPainter defaults to the chevron drawable loaded with painterResource, so the default is
 * resolved during composition, and callers may pass null. Both surface paddings default to
 * elevations.medium converted with .dp.
 */
@Composable
fun renderMenuItem(
    index: Int,
    itemCount: Int,
    startIconPainter: ImmutablePainter,
    endIconPainter: ImmutablePainter? = toImmutablePainter(painterResource(R.drawable.ic_m_chevron_right)),
    iconColor: Color = colors.icon.primary,
    titleLabel: String,
    labelColor: Color = Color(colors.text.primary.toULong()),
    iconSize: Dp = 32.dp,
    endIconSize: Dp = 0.dp,
    iconTitlePadding: Dp = 2.dp,
    iconStartPadding: Dp = 16.dp,
    startSurfacePadding: Dp = elevations.medium.dp,
    endSurfacePadding: Dp = elevations.medium.dp,
    onClick: () -> Unit
) {
    // clickable is on the outer Box, before the inner padding, so taps on the iconStartPadding
    // margins also trigger onClick. UI tests find the row by the "MenuItem" tag.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("MenuItem")
            .clickable { onClick() }
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = iconStartPadding)
        ) {
            // Dp.Hairline.value is 0f, so dividerWidth receives a plain float zero.
            CellListItem(
                index = index,
                count = itemCount,
                dividerWidth = Dp.Hairline.value,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(
                    start = startSurfacePadding,
                    end = endSurfacePadding
                ),
                itemContent = {
                    // SrcIn tint of the end icon with iconColor
                    val nativeColorFilter =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // BlendModeColorFilter exists only from API 29 (Q), so older devices
                            // use PorterDuffColorFilter with the same SRC_IN mode. SRC_IN keeps
                            // the icon's alpha shape and replaces its colour with iconColor.
                            BlendModeColorFilter(iconColor.toArgb(), BlendMode.SRC_IN)
                        } else {
                            PorterDuffColorFilter(iconColor.toArgb(), PorterDuff.Mode.SRC_IN)
                        }
                    val colorFilter = nativeColorFilter.asComposeColorFilter()

                    PresetScaffold(
                        painter = endIconPainter,
                        preset = DisclosureAddonWrapperPreset.defaultPreset,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = endIconSize),
                        colorFilter = colorFilter,
                    ) {
                        // endIconSize is applied above as horizontal padding on both sides of the
                        // scaffold, so the default 0.dp adds none. IconContent fills the
                        // scaffold's content slot.
                        IconContent(
                            painter = startIconPainter,
                            iconColor = iconColor,
                            startPadding = iconTitlePadding,
                            titleLabel = titleLabel,
                            labelColor = labelColor
                        )
                    }
                }
            )
        }
    }
}
