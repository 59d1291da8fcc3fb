/*
 * Value object for a circular arc, given by its radius plus start and sweep angles. Equality,
 * hashing and text form all use those three floats. CornerPathGeometry fills it with angles in
 * radians.
 */
package app.ui.geometry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArcSegment {
    public final float radius;
    public final float arcStartAngle;
    public final float arcSweepAngle;

    public ArcSegment(float radius, float arcStartAngle, float arcSweepAngle) {
        this.radius = radius;
        this.arcStartAngle = arcStartAngle;
        this.arcSweepAngle = arcSweepAngle;
    }

    /**
     * Combines the three float hashes in field order with the usual multiply-by-31 scheme.
     */
    @Override
    public int hashCode() {
        int result = Float.hashCode(radius);
        result = 31 * result + Float.hashCode(arcStartAngle);
        result = 31 * result + Float.hashCode(arcSweepAngle);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "Arc(radius=" + radius + ", arcStartAngle=" + arcStartAngle + ", arcSweepAngle=" + arcSweepAngle + ')';
    }

    /**
     * Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f. This matches the
     * bit-based Float.hashCode above, so equal arcs hash alike.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof ArcSegment)) return false;

        ArcSegment arc = (ArcSegment) o;

        if (Float.compare(arc.radius, radius) != 0) return false;
        if (Float.compare(arc.arcStartAngle, arcStartAngle) != 0) return false;
        return Float.compare(arc.arcSweepAngle, arcSweepAngle) == 0;
    }
}
