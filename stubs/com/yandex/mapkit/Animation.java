/* Stand-in for Yandex MapKit (not served here): a camera move's animation. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit;

public class Animation {
    public enum Type { SMOOTH, LINEAR }

    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }
}
