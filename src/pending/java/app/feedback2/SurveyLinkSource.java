package app.feedback2;

import id.x_2;

import org.jetbrains.annotations.NotNull;

public interface SurveyLinkSource {

    @NotNull
    x_2<String> getSurveyLink();
}
