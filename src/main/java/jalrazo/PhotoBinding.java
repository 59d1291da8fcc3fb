/*
 * Holds a photo screen under a ConstraintLayout root: a zoomable PhotoView, a plain image view,
 * and two buttons with a Group that spans them.
 */
package jalrazo;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.github.chrisbanes.photoview.PhotoView;

import ru.renlero.flex.base.presentation.view.button.Button;

import androidx.viewbinding.ViewBinding;

public final class PhotoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button positiveButton;
    public final Button negativeButton;
    public final Group buttonsGroup;
    public final AppCompatImageView imageView;
    public final PhotoView photoView;

    /**
     * The two Button arguments share a type. The first becomes positiveButton and the second
     * negativeButton, so swapping them compiles but reverses the actions wired to them.
     */
    public PhotoBinding(ConstraintLayout constraintLayout, Button button, Button button2, Group group, AppCompatImageView appCompatImageView, PhotoView photoView) {
        this.root = constraintLayout;
        this.positiveButton = button;
        this.negativeButton = button2;
        this.buttonsGroup = group;
        this.imageView = appCompatImageView;
        this.photoView = photoView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
