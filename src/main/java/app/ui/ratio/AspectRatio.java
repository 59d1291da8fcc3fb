/*
 * Fixed set of aspect ratios; each holds its two terms as ints, e.g. RATIO_16_9 has width 16 and
 * height 9.
 */
package app.ui.ratio;

public enum AspectRatio {

    RATIO_1_1(1, 1),
    RATIO_2_1(2, 1),
    RATIO_2_3(2, 3),
    RATIO_3_1(3, 1),
    RATIO_3_2(3, 2),
    RATIO_3_4(3, 4),
    RATIO_4_3(4, 3),
    RATIO_5_2(5, 2),
    RATIO_16_9(16, 9);

    public final int width;
    public final int height;

    AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
