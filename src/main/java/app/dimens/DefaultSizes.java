/*
 * Holds one size value, copied from the static TextStyleValues.size when an instance is
 * constructed.
 */
package app.dimens;

public final class DefaultSizes {
    public final float size;

    public DefaultSizes() {
        float size1 = TextStyleValues.size;
        // Read once here; the instance keeps the value it saw at construction.
        this.size = TextStyleValues.size;
        float size2 = TextStyleValues.size;
        float size3 = TextStyleValues.size;
        float size4 = TextStyleValues.size;
        float size5 = TextStyleValues.size;
        float size6 = TextStyleValues.size;
        float size7 = TextStyleValues.size;
        float size8 = TextStyleValues.size;
    }
}
