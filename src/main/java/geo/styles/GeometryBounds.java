/*
 * Computes longitude/latitude bounding boxes for GeoJSON geometries, and also holds constant
 * arrays of resource attribute ids. getBounds dispatches on the concrete geometry type, flattens
 * its coordinates into one list of points and hands that list to getBoundsOfPoints, which does a
 * single min/max scan. Geometry collections are handled recursively: each child is boxed first and
 * its four corners feed the final scan. A result is four doubles ordered minLng, minLat, maxLng,
 * maxLat, and no state is kept between calls.
 */
package geo.styles;

import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.GeometryCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiLineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import ru.renlero.flex.R;

public final class GeometryBounds {
    /**
     * Each array is a public final reference to an int array of attribute ids; final fixes the
     * reference, not the elements, and nothing in this class reads the arrays.
     */
    public static final int[] badgedButtonAttrs = {R.attr.badged_badgeColor, R.attr.badged_buttonIcon, R.attr.badged_buttonTint};
    public static final int[] actionTitleAttrs = {R.attr.actionTitle, R.attr.icon, R.attr.title, R.attr.titleIcon};
    public static final int[] adaptiveButtonAttrs = {R.attr.adaptive_icon, R.attr.buttonColor, R.attr.buttonScale};
    public static final int[] infoAttrs = {R.attr.infoBackgroundColor, R.attr.infoButtonText, R.attr.infoIcon, R.attr.infoIconTint, R.attr.infoText, R.attr.infoTextColor};
    public static final int[] progressButtonAttrs = {16842903, R.attr.buttonColor, R.attr.buttonIcon, R.attr.buttonScale, R.attr.buttonText, R.attr.isEnabled, R.attr.progressColor};
    public static final int[] radioItemAttrs = {R.attr.radioItemIcon, R.attr.radioItemText};
    public static final int[] rtvAttrs = {R.attr.rtv_collapsed_max_lines, R.attr.rtv_expanded, R.attr.rtv_selectable, R.attr.rtv_text};
    public static final int[] trmAttrs = {R.attr.trm_text, R.attr.trm_title};
    public static final int[] backgroundColorAttrs = {R.attr.backgroundColor};
    public static final int[] iconBadgeAttrs = {16842904, 16842964, 16843033, 16843087, R.attr.backgroundActive, R.attr.backgroundGradient, R.attr.backgroundGradientActive, R.attr.badgeSize, R.attr.leftIconColor, R.attr.rightIconColor};
    public static final int[] twoPartCellAttrs = {R.attr.addonText, R.attr.addonTextColor, R.attr.addonTextColorActive, R.attr.addonTextColorDisabled, R.attr.addonTruncatingMode, R.attr.backgroundColor, R.attr.backgroundColorActive, R.attr.backgroundColorDisabled, R.attr.backgroundGradient, R.attr.backgroundGradientActive, R.attr.backgroundGradientDisabled, R.attr.buttonsSize, R.attr.mainText, R.attr.mainTextColor, R.attr.mainTextColorActive, R.attr.mainTextColorDisabled, R.attr.mainTruncatingMode};
    public static final int[] backgroundStateAttrs = {R.attr.backgroundColor, R.attr.backgroundColorActive, R.attr.backgroundColorDisabled, R.attr.backgroundGradient, R.attr.backgroundGradientActive, R.attr.backgroundGradientDisabled, R.attr.buttonState};
    public static final int[] checkboxAttrs = {R.attr.checkboxSize, R.attr.state, R.attr.state_checked, R.attr.state_error, R.attr.state_indeterminate, R.attr.state_unchecked};
    public static final int[] cellAttrs = {R.attr.addonText, R.attr.addonTextColor, R.attr.addonTruncatingMode, R.attr.hasSeparator, R.attr.mainText, R.attr.mainTextColor, R.attr.mainTruncatingMode};
    public static final int[] disclosureCellAttrs = {R.attr.addonText, R.attr.addonTextColor, R.attr.addonTruncatingMode, R.attr.cellPreset, R.attr.disclosureIconColor, R.attr.graphic, R.attr.hasSeparator, R.attr.mainText, R.attr.mainTextColor, R.attr.mainTruncatingMode};
    public static final int[] disclosureButtonAttrs = {R.attr.backgroundColor, R.attr.backgroundColorActive, R.attr.backgroundColorDisabled, R.attr.backgroundGradient, R.attr.backgroundGradientActive, R.attr.backgroundGradientDisabled, R.attr.disclosureIconColor, R.attr.disclosureIconColorActive, R.attr.disclosureIconColorDisabled, R.attr.graphic, R.attr.iconButtonSize};
    public static final int[] graphicCellAttrs = {R.attr.addonText, R.attr.addonTextColor, R.attr.addonTruncatingMode, R.attr.cellPreset, R.attr.graphic, R.attr.hasSeparator, R.attr.mainText, R.attr.mainTextColor, R.attr.mainTruncatingMode};
    public static final int[] iconAttrs = {16842904, 16842964, 16843033, 16843087, R.attr.backgroundGradient, R.attr.graphic, R.attr.graphicColor, R.attr.hasBorder, R.attr.iconBorderColor, R.attr.iconContentType, R.attr.iconShape, R.attr.iconViewSize};
    public static final int[] imageAttrs = {16842964, R.attr.aspectRatioImageAtom, R.attr.hasParanja, R.attr.imageCornerRadius};
    public static final int[] loaderAttrs = {R.attr.loaderSize};
    public static final int[] wrapperAttrs = {16842996, 16843072, R.attr.wrapperPreset};
    public static final int[] textFieldAttrs = {R.attr.textFieldAddonIconGap, R.attr.textFieldAddonLeftIconColor, R.attr.textFieldAddonMaxLines, R.attr.textFieldAddonRightIconColor, R.attr.textFieldAddonText, R.attr.textFieldAddonTextAppearance, R.attr.textFieldAddonTextColor, R.attr.textFieldAddonTruncatingMode, R.attr.textFieldCellPreset, R.attr.textFieldCellSubtitlePreset, R.attr.textFieldHasSeparator};
    public static final int[] addonAttrs = {R.attr.addonIconGap, R.attr.addonLeftIconColor, R.attr.addonMaxLines, R.attr.addonRightIconColor, R.attr.addonText, R.attr.addonTextAppearance, R.attr.addonTextColor, R.attr.addonTruncatingMode, R.attr.cellPreset, R.attr.hasSeparator, R.attr.mainIconGap, R.attr.mainLeftIconColor, R.attr.mainMaxLines, R.attr.mainRightIconColor, R.attr.mainText, R.attr.mainTextAppearance, R.attr.mainTextColor, R.attr.mainTruncatingMode, R.attr.wrapperPreset};
    public static final int[] uncontainedAttrs = {R.attr.addonText, R.attr.addonTextColor, R.attr.addonTextColorActive, R.attr.addonTextColorDisabled, R.attr.addonTruncatingMode, R.attr.mainText, R.attr.mainTextColor, R.attr.mainTextColorActive, R.attr.mainTextColorDisabled, R.attr.mainTruncatingMode, R.attr.uncontainedButtonSize};

    /** Returns the bounding box of the geometry as {minLng, minLat, maxLng, maxLat}. */
    public static double[] getBounds(Geometry geometry) {
        // Declared outside the branches because the Polygon branch fills it and then falls through
        // to the shared return at the end, while every other branch returns on its own or throws.
        ArrayList polygonPoints;
        // A single point yields a degenerate box: for (12.5, 41.9) the result is {12.5, 41.9,
        // 12.5, 41.9}.
        if (geometry instanceof Point) {
            ArrayList points = new ArrayList();
            points.add((Point) geometry);
            return getBoundsOfPoints(points);
        }
        if (geometry instanceof MultiPoint) {
            ArrayList points = new ArrayList();
            points.addAll(((MultiPoint) geometry).coordinates());
            return getBoundsOfPoints(points);
        }
        if (geometry instanceof LineString) {
            ArrayList points = new ArrayList();
            points.addAll(((LineString) geometry).coordinates());
            return getBoundsOfPoints(points);
        }
        // Every line's coordinates go into one flat list, so the box covers all lines together; a
        // MultiLineString with no lines leaves the list empty and yields the infinite sentinel
        // from getBoundsOfPoints.
        if (geometry instanceof MultiLineString) {
            ArrayList points = new ArrayList();
            MultiLineString multiLineString = (MultiLineString) geometry;
            int lineCount = multiLineString.coordinates().size();
            for (int line = 0; line < lineCount; line++) {
                points.addAll(multiLineString.coordinates().get(line));
            }
            return getBoundsOfPoints(points);
        }
        // Points from every ring, outer boundary and holes alike, are collected; a ring's repeated
        // closing point is harmless because a duplicate cannot move a min or max.
        if (geometry instanceof Polygon) {
            Polygon polygon = (Polygon) geometry;
            polygonPoints = new ArrayList();
            int ringCount = polygon.coordinates().size();
            for (int ring = 0; ring < ringCount; ring++) {
                int pointCount = polygon.coordinates().get(ring).size() - 0;
                for (int index = 0; index < pointCount; index++) {
                    polygonPoints.add(polygon.coordinates().get(ring).get(index));
                }
            }
        } else {
            // Walks polygon, then ring, then point, gathering every coordinate of every member
            // polygon into one list before the single scan.
            if (geometry instanceof MultiPolygon) {
                MultiPolygon multiPolygon = (MultiPolygon) geometry;
                ArrayList points = new ArrayList();
                int polygonCount = multiPolygon.coordinates().size();
                for (int poly = 0; poly < polygonCount; poly++) {
                    int ringCount = multiPolygon.coordinates().get(poly).size();
                    for (int ring = 0; ring < ringCount; ring++) {
                        int pointCount = multiPolygon.coordinates().get(poly).get(ring).size() - 0;
                        for (int index = 0; index < pointCount; index++) {
                            points.add(multiPolygon.coordinates().get(poly).get(ring).get(index));
                        }
                    }
                }
                return getBoundsOfPoints(points);
            }
            // Any other Geometry subtype ends in a RuntimeException; a null geometry also reaches
            // this line after failing every instanceof test, and then throws NullPointerException
            // from getClass while the message is built.
            if (!(geometry instanceof GeometryCollection)) {
                throw new RuntimeException("Unknown geometry class: " + geometry.getClass());
            }
            // Each child is boxed recursively, so nested collections work, and its box is expanded
            // into four corner points. Example: children with boxes {0, 0, 1, 1} and {2, -1, 3,
            // 0.5} give corners whose scan returns {0, -1, 3, 1}. An empty collection yields no
            // corners and so the infinite sentinel.
            GeometryCollection geometryCollection = (GeometryCollection) geometry;
            ArrayList cornerPoints = new ArrayList();
            ListIterator<Geometry> listIterator = geometryCollection.geometries().listIterator();
            while (listIterator.hasNext()) {
                double[] childBounds = getBounds(listIterator.next());
                cornerPoints.add(Point.fromLngLat(childBounds[0], childBounds[1]));
                cornerPoints.add(Point.fromLngLat(childBounds[2], childBounds[1]));
                cornerPoints.add(Point.fromLngLat(childBounds[2], childBounds[3]));
                cornerPoints.add(Point.fromLngLat(childBounds[0], childBounds[3]));
            }
            // The corners pass through a MultiPoint and are read back into a new list, so the
            // final step is the same point scan every other branch ends with.
            MultiPoint fromLngLats = MultiPoint.fromLngLats(cornerPoints);
            ArrayList points = new ArrayList();
            points.addAll(fromLngLats.coordinates());
            return getBoundsOfPoints(points);
        }
        return getBoundsOfPoints(polygonPoints);
    }

    /**
     * Starts from +Infinity minima and -Infinity maxima so the first point sets all four entries;
     * an empty list therefore returns {+Infinity, +Infinity, -Infinity, -Infinity}, which is not a
     * real box.
     */
    public static double[] getBoundsOfPoints(ArrayList<Point> points) {
        double[] bounds = {Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY};
        Iterator<Point> it = points.iterator();
        while (it.hasNext()) {
            Point point = it.next();
            // Longitudes compare as plain numbers, so points at 179 and -179 give minLng -179 and
            // maxLng 179; a NaN coordinate fails every comparison and never changes the box.
            // Example: (10, 5) and (-3, 8) give {-3, 5, 10, 8}.
            if (bounds[0] > point.longitude()) {
                bounds[0] = point.longitude();
            }
            if (bounds[1] > point.latitude()) {
                bounds[1] = point.latitude();
            }
            if (bounds[2] < point.longitude()) {
                bounds[2] = point.longitude();
            }
            if (bounds[3] < point.latitude()) {
                bounds[3] = point.latitude();
            }
        }
        return bounds;
    }
}
