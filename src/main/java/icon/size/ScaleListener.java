/*
 * Receivers of a scale and an int that apply it directly or animated; Defaults adds helpers that
 * pass a scale of 1.0.
 */
package icon.size;

public interface ScaleListener {
    void setScale(float f, int i);

    void animateScale(float f, int i);

    final class Defaults {
        public static void animateScaleDefault(ScaleListener listener, int duration) {
            listener.animateScale(1.0f, duration);
        }

        public static void resetScale(ScaleListener listener, int duration) {
            listener.setScale(1.0f, duration);
        }
    }
}
