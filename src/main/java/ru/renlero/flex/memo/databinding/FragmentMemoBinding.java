/*
 * Binds the memo screen's layout. inflate builds the view tree detached, adds it to a parent only
 * if asked, and hands the root to bind. bind looks up the edit text, save button, input layout and
 * info view in that order and stores them with the root. bind also works on a view inflated
 * elsewhere, as long as its root is a LinearLayout holding all four ids.
 */
package ru.renlero.flex.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import ru.renlero.flex.base.presentation.view.InfoView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_memo.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentMemoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText memoEditText;
    public final MaterialButton memoSaveBtn;
    public final TextInputLayout memoTextInputLayout;
    public final InfoView viewInfo;

    public FragmentMemoBinding(LinearLayout rootView, EditText memoEditText, MaterialButton memoSaveBtn, TextInputLayout memoTextInputLayout, InfoView viewInfo) {
        this.rootView = rootView;
        this.memoEditText = memoEditText;
        this.memoSaveBtn = memoSaveBtn;
        this.memoTextInputLayout = memoTextInputLayout;
        this.viewInfo = viewInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the view is inflated without the parent's layout params and is left
     * unattached.
     */
    public static FragmentMemoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false and then calling addView returns the layout's own root
     * instead of the parent. Passing attachToParent true with a null parent fails at addView.
     */
    public static FragmentMemoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_memo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMemoBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so the error names the first view missing in this
        // order. For example, with no save button the message names the memo_save_btn id, even if
        // view_info is also absent.
        missingId: {
            id = R.id.memo_edit_text;
            EditText memoEditText = ViewBindings.findChildViewById(rootView, id);
            if (memoEditText == null) {
                break missingId;
            }

            id = R.id.memo_save_btn;
            MaterialButton memoSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (memoSaveBtn == null) {
                break missingId;
            }

            id = R.id.memo_text_input_layout;
            TextInputLayout memoTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (memoTextInputLayout == null) {
                break missingId;
            }

            id = R.id.view_info;
            InfoView viewInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewInfo == null) {
                break missingId;
            }

            return new FragmentMemoBinding((LinearLayout) rootView, memoEditText, memoSaveBtn, memoTextInputLayout, viewInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
