/*
 * Button sizes, each with a numeric code, a height in dp and a text size.
 */
package ui.button3;

public enum ButtonSize {
    NORMAL(0, 36, 14f),
    LARGE(1, 48, 16f);

    public final int code;
    public final int heightDp;
    public final float textSize;
    /**
     * The index argument is stored as code; here it equals each constant's ordinal.
     */
    ButtonSize(int index, int heightDp, float textSize) {
        this.code = index;
        this.heightDp = heightDp;
        this.textSize = textSize;
    }
}
