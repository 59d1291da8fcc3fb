package app.tax;

import org.jetbrains.annotations.NotNull;

import yd.q_2;

public interface RangeLoader {

    /**
     * Nothing here requires any ordering between a and b.
     */
    @NotNull
    q_2 loadRange(int a, int b);
}
