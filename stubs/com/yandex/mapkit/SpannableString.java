/* Stand-in for Yandex MapKit (not served here): a suggestion's text. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit;

public class SpannableString {
    private final String text;

    public SpannableString(String text) { this.text = text; }

    public String getText() { return text; }
}
