package app.locale;

import java.util.Locale;

/**
 * Holds shared Locale constants; US is the platform's Locale.US instance.
 */
public final class DefaultLocales {

    /**
     * A {@link Locale} for which both the language field is {@code "en"} and the country field
     * {@code "US"}.
     */
    public static final Locale US = Locale.US;
}
