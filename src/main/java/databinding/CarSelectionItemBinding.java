/*
 * Binds a car row with a radio button and name and number texts. inflate builds the layout and
 * passes its root to bind, which looks up the three children by id in order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/car_selection_item.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class CarSelectionItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RadioButton radioButton;
    public final TextView textName;
    public final TextView textNumber;

    public CarSelectionItemBinding(LinearLayout rootView, RadioButton radioButton, TextView textName, TextView textNumber) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.textName = textName;
        this.textNumber = textNumber;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CarSelectionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached. With attachToParent true it is added to parent
     * afterwards, so parent must then be non-null.
     */
    public static CarSelectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.car_selection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CarSelectionItemBinding bind(View rootView) {
        int id;
        // If any lookup returns null, the break skips the return, and the exception names the id
        // of that first missing view.
        missingId: {
            id = R.id.radio_button;
            // findChildViewById searches only the children of rootView, not rootView itself.
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_number;
            TextView textNumber = ViewBindings.findChildViewById(rootView, id);
            if (textNumber == null) {
                break missingId;
            }

            // Returns only when all three views were found, and the cast requires a LinearLayout
            // root.
            return new CarSelectionItemBinding((LinearLayout) rootView, radioButton, textName, textNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
