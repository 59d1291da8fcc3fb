/*
 * Holds a card, a content container and a further frame alongside its FrameLayout root. Objects
 * are built only through the constructor, which takes all four views as given.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** Binding of layout/sheet_view: a card holding the sheet's content container. */
public final class ImagePickerPlaceholderBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final MaterialCardView cardContainer;
    public final ConstraintLayout contentContainer;
    public final FrameLayout sheetRoot;

    public ImagePickerPlaceholderBinding(FrameLayout rootView, MaterialCardView cardContainer,
            ConstraintLayout contentContainer, FrameLayout sheetRoot) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.contentContainer = contentContainer;
        this.sheetRoot = sheetRoot;
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the constructor's first argument; sheetRoot is kept as a separate field.
        return rootView;
    }
}
