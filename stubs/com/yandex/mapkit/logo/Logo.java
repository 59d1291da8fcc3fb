/* Stand-in for Yandex MapKit (not served here): the map's logo. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.logo;

public class Logo {
    private Alignment alignment = new Alignment(HorizontalAlignment.RIGHT, VerticalAlignment.BOTTOM);

    public void setAlignment(Alignment alignment) { this.alignment = alignment; }
}
