// Stand-in for CameraX (androidx.camera.core.ImageAnalysis), which is not served here: only the analyzer
// interface that the app's barcode analyzer implements. Frames reach it as ImageProxy objects.
package androidx.camera.core;

public final class ImageAnalysis {
    private ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
