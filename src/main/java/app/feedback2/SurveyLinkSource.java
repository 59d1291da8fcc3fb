package app.feedback2;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a survey link as a Single, emitting one string or an error.
 */
public interface SurveyLinkSource {

    @NotNull
    Single<String> getSurveyLink();
}
