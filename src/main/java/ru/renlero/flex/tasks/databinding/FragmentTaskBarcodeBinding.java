/*
 * Holds the three views of the task barcode layout: a button, an image and a title text, each
 * looked up by id. Inflating goes through bind, which finds each id below the root in order, casts
 * it to its field type, and throws NullPointerException naming the first id not found. The root
 * must be a LinearLayout.
 */
package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_task_barcode.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentTaskBarcodeBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The three fields are final and set once in the constructor, so a binding keeps pointing at
     * the same view objects for its whole lifetime.
     */
    public final MaterialButton buttonTaskIdBarcodeScanned;
    public final ImageView imageTaskIdBarcode;
    public final TextView textTaskIdTitle;

    /**
     * Does no checks of its own; only bind guarantees non-null fields.
     */
    public FragmentTaskBarcodeBinding(LinearLayout rootView, MaterialButton buttonTaskIdBarcodeScanned, ImageView imageTaskIdBarcode, TextView textTaskIdTitle) {
        this.rootView = rootView;
        this.buttonTaskIdBarcodeScanned = buttonTaskIdBarcodeScanned;
        this.imageTaskIdBarcode = imageTaskIdBarcode;
        this.textTaskIdTitle = textTaskIdTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTaskBarcodeBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentTaskBarcodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which bind needs. The addView
        // that follows requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_task_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTaskBarcodeBinding bind(View rootView) {
        int id;
        missingId: {
            // The button is looked up first; if it is missing, the image and title are never
            // searched and the error names button_task_id_barcode_scanned.
            id = R.id.button_task_id_barcode_scanned;
            MaterialButton buttonTaskIdBarcodeScanned = ViewBindings.findChildViewById(rootView, id);
            if (buttonTaskIdBarcodeScanned == null) {
                break missingId;
            }

            id = R.id.image_task_id_barcode;
            ImageView imageTaskIdBarcode = ViewBindings.findChildViewById(rootView, id);
            if (imageTaskIdBarcode == null) {
                break missingId;
            }

            id = R.id.text_task_id_title;
            TextView textTaskIdTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTaskIdTitle == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout root; any other root class throws
            // ClassCastException.
            return new FragmentTaskBarcodeBinding((LinearLayout) rootView, buttonTaskIdBarcodeScanned, imageTaskIdBarcode, textTaskIdTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message is the prefix plus the full resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
