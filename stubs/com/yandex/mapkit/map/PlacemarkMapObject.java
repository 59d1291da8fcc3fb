/* Stand-in for Yandex MapKit (not served here): a placemark on the map. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private float opacity = 1f;
    private float direction;
    private IconStyle iconStyle = new IconStyle();
    private ImageProvider icon;

    PlacemarkMapObject(Point geometry) { this.geometry = geometry; }

    public Point getGeometry() { return geometry; }

    public void setGeometry(Point geometry) { this.geometry = geometry; }

    public float getOpacity() { return opacity; }

    public void setOpacity(float opacity) { this.opacity = opacity; }

    public float getDirection() { return direction; }

    public void setDirection(float direction) { this.direction = direction; }

    public IconStyle getIconStyle() { return iconStyle; }

    public void setIconStyle(IconStyle style) { iconStyle = style; }

    public ImageProvider getIcon() { return icon; }

    public void setIcon(ImageProvider image) { icon = image; }
}
