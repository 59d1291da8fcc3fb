package app.selfreg.forms

sealed class ViewState {

    object Loading : ViewState()
    /**
     * Plain class: two states holding equal models never compare equal.
     */
    class Content(val uiModel: FormUiModel) : ViewState()
    // The message is accepted but not kept.
    class Error(message: String) : ViewState()
    class ContentUpdate(val uiModel: FormUiModel, val isSendDataToBackend: Boolean) : ViewState()

}
