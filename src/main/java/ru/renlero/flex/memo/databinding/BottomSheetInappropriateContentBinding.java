/*
 * Gives a sheet typed access to the understand button of content whose layout is merged into a
 * parent. inflate adds the layout's views to the given parent, and bind then searches under that
 * same parent for the button. If the button is not found, bind throws a NullPointerException
 * naming the id rather than returning a binding with a null field.
 */
package ru.renlero.flex.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/bottom_sheet_inappropriate_content.xml: one field a view, looked up by id; the layout is a <merge>, so its root is the view it was inflated into.
 */
public final class BottomSheetInappropriateContentBinding implements ViewBinding {
    private final View rootView;

    public final MaterialButton buttonUnderstand;

    public BottomSheetInappropriateContentBinding(View rootView, MaterialButton buttonUnderstand) {
        this.rootView = rootView;
        this.buttonUnderstand = buttonUnderstand;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A <merge> layout can only be inflated into an existing parent, so a null parent is refused
     * here before the inflater sees it.
     */
    public static BottomSheetInappropriateContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.bottom_sheet_inappropriate_content, parent);
        return bind(parent);
    }

    public static BottomSheetInappropriateContentBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still naming the missing view, and the
        // message below reports it.
        missingId: {
            id = R.id.button_understand;
            MaterialButton buttonUnderstand = ViewBindings.findChildViewById(rootView, id);
            if (buttonUnderstand == null) {
                break missingId;
            }

            return new BottomSheetInappropriateContentBinding(rootView, buttonUnderstand);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
