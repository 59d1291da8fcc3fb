package ru.renlero.flex.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/bottom_sheet_memo_rules.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class BottomSheetMemoRulesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonOk;

    public BottomSheetMemoRulesBinding(LinearLayout rootView, MaterialButton buttonOk) {
        this.rootView = rootView;
        this.buttonOk = buttonOk;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetMemoRulesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetMemoRulesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_memo_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetMemoRulesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_ok;
            MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            return new BottomSheetMemoRulesBinding((LinearLayout) rootView, buttonOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
