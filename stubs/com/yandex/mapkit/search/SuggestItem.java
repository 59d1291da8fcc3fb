/* Stand-in for Yandex MapKit (not served here): a suggestion. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.search;

import com.yandex.mapkit.SpannableString;

public class SuggestItem {
    private final SpannableString title;
    private final SpannableString subtitle;
    private final String searchText;

    public SuggestItem(SpannableString title, SpannableString subtitle, String searchText) {
        this.title = title;
        this.subtitle = subtitle;
        this.searchText = searchText;
    }

    public SpannableString getTitle() { return title; }

    public SpannableString getSubtitle() { return subtitle; }

    public String getSearchText() { return searchText; }
}
