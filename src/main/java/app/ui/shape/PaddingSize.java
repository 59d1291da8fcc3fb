/*
 * Maps padding steps to dp, from PADDING_NONE at 0 up to PADDING_800 at 32.
 */
package app.ui.shape;

public enum PaddingSize {

    PADDING_NONE(0),

    PADDING_200(4),

    PADDING_250(6),

    PADDING_300(8),

    PADDING_350(10),

    PADDING_400(12),

    PADDING_500(16),

    PADDING_700(24),

    PADDING_800(32);


    public final int dp;

    PaddingSize(int dp) {
        this.dp = dp;
    }
}
