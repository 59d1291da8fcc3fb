/*
 * Lists the named text styles, from four heading levels to paragraph and UI variants, plus a
 * custom option.
 */
package app.style;

public enum TextStylePreset {
    H1,
    H2,
    H3,
    H4,
    PARAGRAPH,
    PARAGRAPH_COMPACT,
    UI_H2,
    UI_H2_COMPACT,
    UI_H1,
    PRESET_CUSTOM;
}
