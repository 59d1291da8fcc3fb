/*
 * Button color styles. Each pairs a numeric index with a background color resource and a text
 * color resource.
 */
package ui.button3;

import ru.renlero.flex.R;

public enum ButtonStyle {
    BLUE_WITH_WHITE_TEXT(0, R.color.button_bg_states_blue, R.color.button_text_states_white),
    LIGHT_WITH_BLUE_TEXT(1, R.color.button_bg_states_light, R.color.button_text_states_blue),
    LIGHT_WITH_RED_TEXT(2, R.color.button_bg_states_light, R.color.button_text_states_red),
    GREEN_WITH_WHITE_TEXT(3, R.color.button_bg_states_green, R.color.button_text_states_white_negative),
    TRANSPARENT_WITH_RED_TEXT(4, R.color.button_bg_states_transparent, R.color.button_text_states_red),
    TRANSPARENT_WITH_BLUE_TEXT(5, R.color.button_bg_states_transparent, R.color.button_text_states_blue),
    AQUA_WITH_BLUE_TEXT(6, R.color.button_bg_states_aqua, R.color.button_text_states_blue),
    /**
     * Resources are shared between styles: the two light styles use the same background, and the
     * two transparent styles the same background.
     */
    WHITE_WITH_BLACK_TEXT(7, R.color.button_bg_states_white, R.color.button_text_states_black);

    public final int backgroundColorRes;
    public final int textColorRes;
    /**
     * Indexes run 0 to 7 in declaration order, matching each constant's ordinal.
     */
    public final int index;

    ButtonStyle(int index, int backgroundColorRes, int textColorRes) {
        this.index = index;
        this.backgroundColorRes = backgroundColorRes;
        this.textColorRes = textColorRes;
    }
}
