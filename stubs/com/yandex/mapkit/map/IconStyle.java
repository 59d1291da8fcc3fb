/* Stand-in for Yandex MapKit (not served here): a placemark icon's style. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class IconStyle {
    private PointF anchor;
    private Boolean flat;

    public IconStyle setAnchor(PointF anchor) { this.anchor = anchor; return this; }

    public IconStyle setFlat(Boolean flat) { this.flat = flat; return this; }
}
