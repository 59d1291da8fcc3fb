package app.feedback2;

import org.jetbrains.annotations.NotNull;

import yd.q_2;

public interface SurveyLinkFlowSource {

    @NotNull
    q_2 getSurveyLink();
}
