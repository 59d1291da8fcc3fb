package app.tax;

import org.jetbrains.annotations.NotNull;

import yd.q_2;

/**
 * Same signature as RangeLoader but a separate type, so one cannot stand in for the other.
 */
public interface RangeProvider {

    @NotNull
    q_2 loadRange(int a, int b);
}
