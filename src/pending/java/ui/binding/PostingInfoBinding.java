package ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import ru.renlero.flex.tasks.presentation.view.PostingInfoView;

import androidx.viewbinding.ViewBinding;

/**
 * CardView root wrapping one PostingInfoView; getRoot() returns the card, not the inner view.
 */
public final class PostingInfoBinding implements ViewBinding {

    public final CardView root;

    public final PostingInfoView postingInfo;

    public PostingInfoBinding(CardView root, PostingInfoView postingInfo) {
        this.root = root;
        this.postingInfo = postingInfo;
    }

    @Override
    public View getRoot() {


        return root;
    }
}
