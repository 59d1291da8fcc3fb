/*
 * Draws a compact top navigation bar with a back icon on the left and a title in the middle. The
 * caller supplies the title text and what a back tap does. Colors and text styles come from the
 * app's theme lookups, so the bar follows the active theme.
 */
package app.navigation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.alignment.SmartLabelPreset
import app.ui.components.TitleSubtitle
import app.ui.compose.getColors
import app.ui.compose.getTypography
import androidx.compose.ui.graphics.Color
import theme.getColors as screenColors
import app.ui.icon.icon
import ui.preset.TitleSubtitlePreset
import label.LabelAddonWrapperPreset
import layout.MainAddonWrapperPreset
import navbar.DsNavBar
import ru.renlero.flex.R

/**
 * A null title is shown as an empty string through orEmpty, and subtitle is always passed as null.
 * The title uses the titleCompact style, and its color is the theme's secondary text color, turned
 * into a Color through its ULong packed value.
 */
@Composable
fun BackNavBar(
    title: String? = null,
    onBackClick: () -> Unit,
) {
    // Fixes the bar at 52.dp high with 4.dp padding. The icon tint comes from
    // app.ui.compose.getColors, and its neutral background from theme.getColors, which is imported
    // under the name screenColors.
    DsNavBar(
        contentPadding = PaddingValues(4.dp),
        modifier = Modifier.height(52.dp),
        navigationIcon = {
            icon(
                painter = painterResource(R.drawable.ic_m_disclosure_back_filled),
                modifier = Modifier
                    .clickable { onBackClick() },
                tint = getColors().icon.primary,
                background = screenColors().neutral,
            )
        },
        content = {
            TitleSubtitle(
                title = title.orEmpty(),
                subtitle = null,
                preset = TitleSubtitlePreset(
                    main = SmartLabelPreset(
                        getTypography().titleCompact,
                        2,
                        2.dp,
                    ),
                    wrapper = LabelAddonWrapperPreset(
                        addon = SmartLabelPreset(
                            getTypography().subtitleCompact,
                            2,
                            2.dp,
                        ),
                        main = MainAddonWrapperPreset.CENTERED,
                    ),
                ),
                modifier = Modifier.fillMaxWidth(),
                titleColor = Color(getColors().text.secondary.toULong()),
            )
        },
    )
}
