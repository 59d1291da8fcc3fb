/*
 * Immutable pair of float coordinates with value equality. CornerPathGeometry puts a distance
 * along the side in distanceToFurthestSide and the y offset in distanceToClosestSide.
 */
package app.ui.geometry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PointRelativeToVertex {
    public final float distanceToFurthestSide;
    public final float distanceToClosestSide;

    public PointRelativeToVertex(float distanceToFurthestSide, float distanceToClosestSide) {
        this.distanceToFurthestSide = distanceToFurthestSide;
        this.distanceToClosestSide = distanceToClosestSide;
    }

    @Override
    @NotNull
    public String toString() {
        return "PointRelativeToVertex(distanceToFurthestSide=" + distanceToFurthestSide + ", distanceToClosestSide=" + distanceToClosestSide + ')';
    }

    /**
     * Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f. This agrees with the
     * bit-based Float.hashCode below, so equal points always hash alike.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof PointRelativeToVertex)) return false;

        PointRelativeToVertex that = (PointRelativeToVertex) o;

        if (Float.compare(that.distanceToFurthestSide, distanceToFurthestSide) != 0) return false;
        return Float.compare(that.distanceToClosestSide, distanceToClosestSide) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(distanceToFurthestSide);
        result = 31 * result + Float.hashCode(distanceToClosestSide);
        return result;
    }
}
