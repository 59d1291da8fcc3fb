/*
 * Gives typed access to the views of the reject-cause layout, including a custom
 * ElementPreviewView. The inflate overloads inflate R.layout.fragment_reject_cause and pass its
 * root to bind. bind can also be called on an already inflated tree. It checks the required ids
 * one by one in a fixed order and throws on the first one that is missing, so a binding it returns
 * has every field set.
 */
package ru.renlero.flex.cysavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.cysavex.presentation.view.ElementPreviewView;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_reject_cause.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentCysaVexBinding implements ViewBinding {
    /**
     * The layout's root view. bind casts it to LinearLayout, so a root of any other class fails
     * with ClassCastException.
     */
    private final LinearLayout rootView;

    public final MaterialButton buttonSave;
    public final RecyclerView recyclerCysaVex;
    public final TextView textHint;
    public final TextView viewInfoRejectReason;
    /**
     * This is a custom view class. Because the lookup result is cast when it is assigned in bind,
     * an id placed on a view of another class fails there with ClassCastException.
     */
    public final ElementPreviewView viewPreview;

    public FragmentCysaVexBinding(LinearLayout rootView, MaterialButton buttonSave, RecyclerView recyclerCysaVex, TextView textHint, TextView viewInfoRejectReason, ElementPreviewView viewPreview) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.recyclerCysaVex = recyclerCysaVex;
        this.textHint = textHint;
        this.viewInfoRejectReason = viewInfoRejectReason;
        this.viewPreview = viewPreview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCysaVexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root gets LayoutParams from parent even though it is not attached during inflation. It
     * is attached by hand only when attachToParent is true, and then a null parent throws
     * NullPointerException.
     */
    public static FragmentCysaVexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reject_cause, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCysaVexBinding bind(View rootView) {
        int id;
        // The order of the lookups decides which id is reported. If both text_hint and
        // view_preview are absent, the break at text_hint leaves id = R.id.text_hint, and
        // view_preview is never searched.
        missingId: {
            id = R.id.button_save;
            MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.recycler_cysa_vex;
            RecyclerView recyclerCysaVex = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCysaVex == null) {
                break missingId;
            }

            id = R.id.text_hint;
            TextView textHint = ViewBindings.findChildViewById(rootView, id);
            if (textHint == null) {
                break missingId;
            }

            id = R.id.view_info_reject_reason;
            TextView viewInfoRejectReason = ViewBindings.findChildViewById(rootView, id);
            if (viewInfoRejectReason == null) {
                break missingId;
            }

            id = R.id.view_preview;
            ElementPreviewView viewPreview = ViewBindings.findChildViewById(rootView, id);
            if (viewPreview == null) {
                break missingId;
            }

            return new FragmentCysaVexBinding((LinearLayout) rootView, buttonSave, recyclerCysaVex, textHint, viewInfoRejectReason, viewPreview);
        }
        // The message carries the resolved package:type/entry name of the first absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
