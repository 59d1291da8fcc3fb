/*
 * Pairs each button look with a background color-state resource, a text color-state resource and a
 * numeric styleId. Several entries share resources, such as the light background used by both
 * LIGHT_WITH_BLUE_TEXT and LIGHT_WITH_RED_TEXT.
 */
package app.selfreg.view;

import ru.renlero.flex.R;

public enum ButtonStyle {
    BLUE_WITH_WHITE_TEXT(0, R.color.button_bg_states_blue, R.color.button_text_states_white),
    LIGHT_WITH_BLUE_TEXT(1, R.color.button_bg_states_light, R.color.button_text_states_blue),
    LIGHT_WITH_RED_TEXT(2, R.color.button_bg_states_light, R.color.button_text_states_red),
    GREEN_WITH_WHITE_TEXT(3, R.color.button_bg_states_green, R.color.button_text_states_white_negative),
    TRANSPARENT_WITH_RED_TEXT(4, R.color.button_bg_states_transparent, R.color.button_text_states_red),
    TRANSPARENT_WITH_BLUE_TEXT(5, R.color.button_bg_states_transparent, R.color.button_text_states_blue),
    AQUA_WITH_BLUE_TEXT(6, R.color.button_bg_states_aqua, R.color.button_text_states_blue);
    public final int backgroundColorRes;
    public final int styleId;
    public final int textColorRes;

    /**
     * The first argument becomes styleId. Each entry passes its position, 0 to 6, but nothing ties
     * it to ordinal(), so reordering the entries keeps their old ids.
     */
    ButtonStyle(int times, int styleBgColor, int textColor) {
        this.styleId = times;
        this.backgroundColorRes = styleBgColor;
        this.textColorRes = textColor;
    }
}
