/*
 * Click listener that forwards each click to OfferFragment.handleClick with the stored fragment
 * and the clicked view.
 */
package ru.renlero.flex.agreements.presentation.offer;

import android.view.View;

public final class OfferClickListener implements View.OnClickListener {
    public final Object fragment;

    public OfferClickListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The cast throws ClassCastException when fragment is not an OfferFragment.
        OfferFragment.handleClick((OfferFragment) this.fragment, view);
    }
}
