package ui.binding;

import android.view.View;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;
import ru.renlero.flex.tasks.presentation.view.PostingInfoView;

/**
 * Binds layout/item_delivery_content_info.xml: a card holding one posting's info view.
 */
public final class PostingInfoBinding implements ViewBinding {
    private final CardView rootView;

    public final PostingInfoView postingInfo;

    public PostingInfoBinding(CardView rootView, PostingInfoView postingInfo) {
        this.rootView = rootView;
        this.postingInfo = postingInfo;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static PostingInfoBinding bind(View rootView) {
        PostingInfoView postingInfo = ViewBindings.findChildViewById(rootView, R.id.posting_info);
        if (postingInfo == null) {
            String missingId = rootView.getResources().getResourceName(R.id.posting_info);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new PostingInfoBinding((CardView) rootView, postingInfo);
    }
}
