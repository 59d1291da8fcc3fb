/*
 * Wraps the ok button of the memo rules sheet, whose layout is merged into a parent view instead
 * of having its own root. inflate attaches the layout's views to the parent and then binds against
 * that parent, so getRoot returns the caller's view. A missing button makes bind throw instead of
 * returning.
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
 * Binds layout/bottom_sheet_memo_rules.xml: one field a view, looked up by id; the layout is a <merge>, so its root is the view it was inflated into.
 */
public final class BottomSheetMemoRulesBinding implements ViewBinding {
    private final View rootView;

    public final MaterialButton buttonOk;

    public BottomSheetMemoRulesBinding(View rootView, MaterialButton buttonOk) {
        this.rootView = rootView;
        this.buttonOk = buttonOk;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate attaches to parent, which a <merge> layout requires, so a null
     * parent is rejected before inflating.
     */
    public static BottomSheetMemoRulesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.bottom_sheet_memo_rules, parent);
        return bind(parent);
    }

    public static BottomSheetMemoRulesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_ok;
            MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            return new BottomSheetMemoRulesBinding(rootView, buttonOk);
        }
        // This line is reached only through the break, so id holds R.id.button_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
