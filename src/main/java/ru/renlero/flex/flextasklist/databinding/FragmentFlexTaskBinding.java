/*
 * Binds the task card layout, including three nested layouts that have bindings of their own.
 * inflate creates the view tree and optionally attaches it, then bind walks eighteen ids in a
 * fixed order. For each included layout, bind finds the layout's root view by its include id,
 * passes it to the nested binding's bind and stores the result as a field. The first id not found
 * ends the walk and is reported in a NullPointerException; otherwise a binding is returned whose
 * root is cast to FrameLayout.
 */
package ru.renlero.flex.flextasklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;
import ru.renlero.flex.base.presentation.view.TitleReadMoreView;

/**
 * Binds layout/fragment_flex_task.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentFlexTaskBinding implements ViewBinding {
    /**
     * Private and FrameLayout-typed to match the cast in bind; exposed through getRoot.
     */
    private final FrameLayout rootView;
    public final MaterialButton buttonCloseShift;
    public final FrameLayout groupTaskTimer;
    public final ImageView imageCopy;
    public final ImageView imageStatusInfo;
    /**
     * These three fields hold nested binding objects, not views; each was built in bind from the
     * view found under its include id.
     */
    public final IncludeTaskPhoneBinding includePhone;
    public final IncludeTaskButtonsBinding includeTaskButtons;
    public final IncludeTaskCompositionBinding includeTaskComposition;
    public final View separatorCloseShift;
    public final TextView textEtaTimer;
    public final TextView textAddress;
    public final TextView textIds;
    public final TextView textName;
    public final TextView textQuantity;
    public final TextView textState;
    public final TextView textTime;
    public final TextView textType;
    public final TitleReadMoreView viewComment;
    public final TextView viewMemo;

    public FragmentFlexTaskBinding(FrameLayout rootView, MaterialButton buttonCloseShift, FrameLayout groupTaskTimer, ImageView imageCopy, ImageView imageStatusInfo, IncludeTaskPhoneBinding includePhone, IncludeTaskButtonsBinding includeTaskButtons, IncludeTaskCompositionBinding includeTaskComposition, View separatorCloseShift, TextView textEtaTimer, TextView textAddress, TextView textIds, TextView textName, TextView textQuantity, TextView textState, TextView textTime, TextView textType, TitleReadMoreView viewComment, TextView viewMemo) {
        this.rootView = rootView;
        this.buttonCloseShift = buttonCloseShift;
        this.groupTaskTimer = groupTaskTimer;
        this.imageCopy = imageCopy;
        this.imageStatusInfo = imageStatusInfo;
        this.includePhone = includePhone;
        this.includeTaskButtons = includeTaskButtons;
        this.includeTaskComposition = includeTaskComposition;
        this.separatorCloseShift = separatorCloseShift;
        this.textEtaTimer = textEtaTimer;
        this.textAddress = textAddress;
        this.textIds = textIds;
        this.textName = textName;
        this.textQuantity = textQuantity;
        this.textState = textState;
        this.textTime = textTime;
        this.textType = textType;
        this.viewComment = viewComment;
        this.viewMemo = viewMemo;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentFlexTaskBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment, so no container layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    public static FragmentFlexTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. When attachToParent is true the root is added by addView,
        // which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_flex_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFlexTaskBinding bind(View rootView) {
        int id;
        // Every lookup first assigns its id, so a break leaves id naming the missing view for the
        // message below; lookups after the first missing one are skipped.
        missingId: {
            id = R.id.button_close_shift;
            MaterialButton buttonCloseShift = ViewBindings.findChildViewById(rootView, id);
            if (buttonCloseShift == null) {
                break missingId;
            }
            id = R.id.group_task_timer;
            FrameLayout groupTaskTimer = ViewBindings.findChildViewById(rootView, id);
            if (groupTaskTimer == null) {
                break missingId;
            }
            id = R.id.image_copy;
            ImageView imageCopy = ViewBindings.findChildViewById(rootView, id);
            if (imageCopy == null) {
                break missingId;
            }
            id = R.id.image_status_info;
            ImageView imageStatusInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageStatusInfo == null) {
                break missingId;
            }
            id = R.id.include_phone;
            // Looked up as a plain View because only the included layout's root is needed here.
            // The null check comes first so that IncludeTaskPhoneBinding.bind is never called with
            // null.
            View includePhoneView = ViewBindings.findChildViewById(rootView, id);
            if (includePhoneView == null) {
                break missingId;
            }
            // The nested bind runs inside this block, so any exception it throws propagates
            // directly and is not turned into this method's missing-id message.
            IncludeTaskPhoneBinding includePhone = IncludeTaskPhoneBinding.bind(includePhoneView);
            id = R.id.include_task_buttons;
            View includeTaskButtonsView = ViewBindings.findChildViewById(rootView, id);
            if (includeTaskButtonsView == null) {
                break missingId;
            }
            // Same pattern for the buttons include: this method checks only the include id and
            // leaves the ids inside it to IncludeTaskButtonsBinding.bind.
            IncludeTaskButtonsBinding includeTaskButtons = IncludeTaskButtonsBinding.bind(includeTaskButtonsView);
            id = R.id.include_task_composition;
            View includeTaskCompositionView = ViewBindings.findChildViewById(rootView, id);
            if (includeTaskCompositionView == null) {
                break missingId;
            }
            // The composition include is bound the same way, and only after the phone and buttons
            // includes have succeeded.
            IncludeTaskCompositionBinding includeTaskComposition = IncludeTaskCompositionBinding.bind(includeTaskCompositionView);
            id = R.id.separator_close_shift;
            View separatorCloseShift = ViewBindings.findChildViewById(rootView, id);
            if (separatorCloseShift == null) {
                break missingId;
            }
            id = R.id.text_eta_timer;
            TextView textEtaTimer = ViewBindings.findChildViewById(rootView, id);
            if (textEtaTimer == null) {
                break missingId;
            }
            id = R.id.text_address;
            TextView textAddress = ViewBindings.findChildViewById(rootView, id);
            if (textAddress == null) {
                break missingId;
            }
            id = R.id.text_ids;
            TextView textIds = ViewBindings.findChildViewById(rootView, id);
            if (textIds == null) {
                break missingId;
            }
            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }
            id = R.id.text_quantity;
            TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
            if (textQuantity == null) {
                break missingId;
            }
            id = R.id.text_state;
            TextView textState = ViewBindings.findChildViewById(rootView, id);
            if (textState == null) {
                break missingId;
            }
            id = R.id.text_time;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }
            id = R.id.text_type;
            TextView textType = ViewBindings.findChildViewById(rootView, id);
            if (textType == null) {
                break missingId;
            }
            id = R.id.view_comment;
            // TitleReadMoreView is cast on assignment, so a view of another type under
            // view_comment throws ClassCastException rather than breaking out.
            TitleReadMoreView viewComment = ViewBindings.findChildViewById(rootView, id);
            if (viewComment == null) {
                break missingId;
            }
            id = R.id.view_memo;
            TextView viewMemo = ViewBindings.findChildViewById(rootView, id);
            if (viewMemo == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a FrameLayout. Eight TextView arguments
            // sit side by side here, so the order must match the constructor's parameter list; a
            // swap would compile and silently bind the wrong views.
            return new FragmentFlexTaskBinding((FrameLayout) rootView, buttonCloseShift, groupTaskTimer, imageCopy, imageStatusInfo, includePhone, includeTaskButtons, includeTaskComposition, separatorCloseShift, textEtaTimer, textAddress, textIds, textName, textQuantity, textState, textTime, textType, viewComment, viewMemo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with every id found except view_memo, the last lookup, the message reads
        // "Missing required view with ID: <package>:id/view_memo".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
