/*
 * Computes, all in the constructor, the geometry of one smoothed rounded corner along a polygon
 * side. A smoothness percentage lengthens how far the rounding reaches along the side and trades
 * arc sweep for a handle angle. Each point is derived from the one built before it, so the order
 * of the assignments matters. The arc keeps the capped radius and the angles in radians.
 */
package app.ui.geometry;

import org.jetbrains.annotations.NotNull;

public final class CornerPathGeometry {

    @NotNull public final PointRelativeToVertex topEdgeEnd;
    @NotNull public final PointRelativeToVertex arcStart;
    @NotNull public final PointRelativeToVertex arcMid;
    @NotNull public final PointRelativeToVertex arcEnd;
    @NotNull public final ArcSegment arc;

    public CornerPathGeometry(float radius, float polygonSideLength, int percentFifth) {

        // Only negative values are rejected. Smoothness is percentFifth / 100, so 60 gives 0.6.
        if (!(percentFifth >= 0)) {
            throw new IllegalArgumentException("The value for smoothness can never be negative.".toString());
        }

        float cornerRadius = Math.min(radius, polygonSideLength);
        float smoothness = percentFifth / 100.0F;

        // The corner may reach along the side up to (1 + smoothness) times its radius.
        float roundingBudget = Math.min(polygonSideLength, (1.0F + smoothness) * cornerRadius);

        float halfSide = polygonSideLength / 2.0F;
        // Radii up to half the side use the plain smoothness split. Larger radii shrink the handle
        // share by 1 − factor, where factor reaches 1 at radius = side. For radius 80, side 100
        // and smoothness 0.6: factor 0.6, handle 10.8°, sweep 68.4°.
        boolean isSmallCornerRadius = cornerRadius <= halfSide;

        float smallCornerNormalizedFactor = (cornerRadius - halfSide) / halfSide;

        float handleAngle = (float) (isSmallCornerRadius ? Math.toRadians(smoothness * 45.0)
                : Math.toRadians(smoothness * 45.0 * (1.0F - smallCornerNormalizedFactor)));
        float arcSweepAngle = (float) (isSmallCornerRadius ? Math.toRadians((1.0 - smoothness) * 90.0)
                : Math.toRadians((1.0F - (1.0F - smallCornerNormalizedFactor) * smoothness) * 90.0));
        // The part of the 90° corner that the arc does not sweep is split evenly on both sides.
        // With smoothness 0 the start angle is 0 and the sweep is the full 90°.
        float arcStartAngle = (float) ((Math.toRadians(90.0) - arcSweepAngle) / 2.0);

        float tangentLength = (float) Math.tan(arcStartAngle / 2.0F) * cornerRadius;
        double handleAngleRadians = handleAngle;
        float x = tangentLength * (float) Math.cos(handleAngleRadians);
        float y = (float) Math.tan(handleAngleRadians) * x;
        double halfChord = (float) Math.sin(arcSweepAngle / 2.0F) * cornerRadius;

        // Worked case with radius 10, side 100 and percentFifth 60. Budget is 16, handle and start
        // are 27°, sweep is 36°, x ≈ 2.139, y ≈ 1.090, and distance ≈ (16 − 4.370 − 3.229) / 3 ≈
        // 2.800. The points then fall at 16, 10.4, 7.6 and (5.461, 1.090). With smoothness 0,
        // distance is 0 and all four points sit at (radius, 0).
        float distance = (roundingBudget - (float) (Math.sqrt(2.0) * halfChord)
                - (1.0F + (float) Math.tan(handleAngleRadians)) * x) / 3;


        this.topEdgeEnd = new PointRelativeToVertex(
                Math.min(roundingBudget, polygonSideLength), 0.0F);

        this.arcStart = new PointRelativeToVertex(
                topEdgeEnd.distanceToFurthestSide - 2 * distance, 0f);

        this.arcMid = new PointRelativeToVertex(
                arcStart.distanceToFurthestSide - distance, 0f);

        this.arcEnd = new PointRelativeToVertex(
                arcMid.distanceToFurthestSide - x, y);

        this.arc = new ArcSegment(cornerRadius, arcStartAngle, arcSweepAngle);
    }
}
