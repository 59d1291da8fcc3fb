/*
 * Holds a map screen: a FrameLayout root with a content ConstraintLayout, four MaterialButtons and
 * the map view. getRoot returns the FrameLayout, not the content layout.
 */
package jalrazo;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ru.renlero.mapsdk.OzonMapView;

import androidx.viewbinding.ViewBinding;

public final class MapBinding implements ViewBinding {
    public final FrameLayout root;
    public final ConstraintLayout contentLayout;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final OzonMapView mapView;

    /**
     * The four MaterialButtons share a type, so argument order alone sets firstButton through
     * fourthButton. Swapping two compiles without error and wires the wrong button. The
     * FrameLayout comes first and becomes root.
     */
    public MapBinding(FrameLayout frameLayout, ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, OzonMapView ozonMapView) {
        this.root = frameLayout;
        this.contentLayout = constraintLayout;
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.thirdButton = materialButton3;
        this.fourthButton = materialButton4;
        this.mapView = ozonMapView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
