package cancelreasons

/**
 * What the cancellation-reason screen shows: the progress while loading or saving, the reasons
 * (BravaViaParams) or the error view (BravaViaStateEvent).
 */
sealed interface ExitAction {

    object Loading : ExitAction

    object BravaViaParams : ExitAction

    object BravaViaStateEvent : ExitAction

    object Saving : ExitAction
}
