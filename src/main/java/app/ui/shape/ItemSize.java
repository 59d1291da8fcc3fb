/*
 * Maps named size steps to dp; SIZE_400 holds 12, not 400.
 */
package app.ui.shape;

public enum ItemSize {

    SIZE_200(4),

    SIZE_300(8),

    SIZE_350(10),

    SIZE_400(12),

    SIZE_500(16),

    SIZE_600(28);

    public final int dp;

    ItemSize(int dp) {
        this.dp = dp;
    }
}
