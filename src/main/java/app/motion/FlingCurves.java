/*
 * Builds a table of fling distance at 101 evenly spaced normalized times along a fixed cubic
 * curve, once at class load, then answers each query by linear interpolation between neighbouring
 * samples. computeFling returns the interpolated distance plus the slope of the segment it lands
 * in as the velocity. Class initialization guarantees the table is filled before computeFling
 * reads it.
 */
package app.motion;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A utility object that computes a fling curve.
 */
public final class FlingCurves {

    /**
     * Immutable pair returned by computeFling; equality and hash use both floats.
     */
    public static final class FlingResult {
        /**
         * Distance coefficient (between 0 and 1).
         */
        public final float distanceCoefficient;
        /**
         * Velocity coefficient.
         */
        public final float velocityCoefficient;

        public FlingResult(float distanceCoefficient, float velocityCoefficient) {
            this.distanceCoefficient = distanceCoefficient;
            this.velocityCoefficient = velocityCoefficient;
        }

        @Override
        @NotNull
        public String toString() {
            return new StringBuilder("FlingResult(distanceCoefficient=")
                    .append(this.distanceCoefficient).append(", velocityCoefficient=").append(this.velocityCoefficient).append(')').toString();
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, matching
            // Float.hashCode so equal results hash alike.
            if (this != other) {
                if (!(other instanceof FlingResult)) {
                    return false;
                } else {
                    FlingResult that = (FlingResult)other;
                    return Float.compare(this.distanceCoefficient, that.distanceCoefficient) == 0 && Float.compare(this.velocityCoefficient, that.velocityCoefficient) == 0;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            byte prime = 31;
            int distanceHash = Float.hashCode(this.distanceCoefficient);
            int result = prime * distanceHash + Float.hashCode(this.velocityCoefficient);
            return result;
        }
    }

    /**
     * Fling distance sampled at 101 evenly spaced points of normalized time.
     */
    @NotNull
    public static final float[] sampleTable = new float[101];

    /**
     * Expects normalizedDuration in [0, 1]. A value of 1 or more skips interpolation and yields
     * distance 1 and velocity 0; a value at or below about -0.01 gives a negative index and throws
     * ArrayIndexOutOfBoundsException.
     */
    @NotNull
    public static final FlingResult computeFling(float normalizedDuration) {
        // Truncation picks the segment: for 0.255, idx is 25, covering times 0.25 to 0.26.
        int idx = (int)((float)100 * normalizedDuration);
        float velocityCoefficient = 0.0F;
        float distanceCoefficient = 1.0F;
        if (idx < 100) {
            float t_inf = (float)idx / (float)100;
            float t_sup = (float)(idx + 1) / (float)100;
            float d_inf = sampleTable[idx];
            float d_sup = sampleTable[idx + 1];
            velocityCoefficient = (d_sup - d_inf) / (t_sup - t_inf);
            // For 0.255 this adds half the segment's rise to sampleTable[25], since 0.005 is half
            // of the 0.01 segment width.
            distanceCoefficient = d_inf
                    + (normalizedDuration - t_inf) * velocityCoefficient;
        }

        return new FlingResult(distanceCoefficient, velocityCoefficient);
    }

    static {
        float[] timeTable = new float[101];
        // Lower bisection bounds carry over from one sample to the next
        float xMin = 0.0F;
        float yMin = 0.0F;

        // Samples 0 to 99 are solved numerically; carrying xMin over works because the x
        // polynomial rises monotonically, so each alpha's solution lies above the previous one.
        for (int i = 0; i < 100; i++) {
            float alpha = (float) i / 100;

            // Bisect for the curve parameter whose x value matches alpha
            float xMax = 1.0F;
            float x;
            float coef;
            float tx;
            float cube;
            while (true) {
                x = (xMax - xMin) / 2.0F + xMin;
                coef = 1.0F - x;
                tx = x * 3.0F * coef;
                cube = x * x * x;
                // Evaluates 3p(1-p)^2*0.175 + 3p^2(1-p)*0.35 + p^3 for parameter p from 0 to 1;
                // bisection stops once it is within 1e-5 of alpha.
                float xEst = (x * 0.35000002F + coef * 0.175F) * tx + cube;
                if (Math.abs(xEst - alpha) < 1.0E-5) {
                    break;
                }
                if (xEst > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            // Distance at that parameter, from the same cubic form with inner coefficients 0.5 and
            // 1.0.
            sampleTable[i] = (coef * 0.5F + x) * tx + cube;

            // Same search on the inverse curve
            float yMax = 1.0F;
            float y;
            float yCoef;
            float ty;
            float yCube;
            while (true) {
                y = (yMax - yMin) / 2.0F + yMin;
                yCoef = 1.0F - y;
                ty = y * 3.0F * yCoef;
                yCube = y * y * y;
                float yEst = (yCoef * 0.5F + y) * ty + yCube;
                if (Math.abs(yEst - alpha) < 1.0E-5) {
                    break;
                }
                if (yEst > alpha) {
                    yMax = y;
                } else {
                    yMin = y;
                }
            }
            timeTable[i] = (y * 0.35000002F + yCoef * 0.175F) * ty + yCube;
        }

        // The loop stops before index 100, so the endpoint is set directly; the curve reaches 1 at
        // p = 1, and computeFling reads this entry when idx is 99.
        sampleTable[100] = 1.0F;
    }
}
