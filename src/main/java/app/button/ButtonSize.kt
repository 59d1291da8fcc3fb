/*
 * Pairs a button's wrapper geometry with its title and subtitle label presets, and supplies one
 * ready-made combination through Size600Factory. The factory's getter builds the whole preset tree
 * from the shared elevations and typography tokens on every read.
 */
package app.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.alignment.SmartLabelPreset
import app.ui.compose.elevations
import app.ui.compose.radii
import app.ui.compose.typography
import label.LabelAddonWrapperPreset
import layout.MainAddonWrapperPreset
import ui.preset.TitleSubtitlePreset

class ButtonSize(
    val size: ButtonWrapperSize,
    val titleSubtitle: TitleSubtitlePreset
) {

    object Size600Factory {

        @JvmStatic
        val size600: ButtonSize
            get() {
                // The outer padding keeps its null default. The corner radius and the horizontal
                // inset come from elevation tokens rather than radii, and the vertical inset is a
                // fixed 2.dp. The subtitle addon uses a smaller typography style than the main
                // title.
                return ButtonSize(
                    size = ButtonWrapperSize(
                        shape = RoundedCornerShape(elevations.small.dp),
                        contentPadding = PaddingValues(
                            horizontal = elevations.medium.dp,
                            vertical = 2.dp
                        )
                    ),
                    titleSubtitle = TitleSubtitlePreset(
                        main = SmartLabelPreset(
                            typography.compactControl500Medium,
                            2,
                            2.dp
                        ),
                        wrapper = LabelAddonWrapperPreset(
                            addon = SmartLabelPreset(
                                typography.compact300XSmall,
                                2,
                                2.dp
                            ),
                            main = MainAddonWrapperPreset.CENTERED_WIDE
                        )
                    )
                )
            }
    }
}
