package app.feedback2;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

/**
 * Supplies a survey link as a Single, emitting one string or an error.
 */
public interface SurveyLinkFlowSource {

    @NotNull
    Single<String> getSurveyLink();
}
