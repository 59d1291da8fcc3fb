package app.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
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

        /**
         * Java callers can reach this as a static getter, without INSTANCE.
         */
        @JvmStatic
        val size600: ButtonSize
            get() {
                // Each read builds a new ButtonSize from the current radii, elevations and
                // typography.
                return ButtonSize(
                    size = ButtonWrapperSize(
                        shape = radii.buttonShape,
                        contentPadding = PaddingValues(
                            horizontal = elevations.buttonHorizontal,
                            vertical = 2.dp
                        )
                    ),
                    titleSubtitle = TitleSubtitlePreset(
                        title = SmartLabelPreset(
                            fontStyleWrapper = typography.titleStyle,
                            maxLines = 2,
                            2.dp
                        ),
                        addon = LabelAddonWrapperPreset(
                            smartLabelPreset = SmartLabelPreset(
                                fontStyleWrapper = typography.subtitleStyle,
                                maxLines = 2,
                                2.dp
                            ),
                            mainAddonWrapperPreset = MainAddonWrapperPreset.CENTERED_WIDE
                        )
                    )
                )
            }
    }
}
