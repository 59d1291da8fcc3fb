/* Stand-in for Yandex MapKit (not served here): an icon image. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.runtime.image;

import android.graphics.Bitmap;

public abstract class ImageProvider {
    public abstract String getId();

    public abstract Bitmap getImage();

    public static ImageProvider fromBitmap(final Bitmap bitmap, final boolean cacheable, final String id) {
        return new ImageProvider() {
            @Override public String getId() { return id; }

            @Override public Bitmap getImage() { return bitmap; }
        };
    }
}
