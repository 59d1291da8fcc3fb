package app.selfreg.forms

sealed class ViewState2 {

    object Loading : ViewState2()
    /**
     * Plain class: two states holding equal models never compare equal.
     */
    class Content(val uiModel: FormUiModel) : ViewState2()
    // The message is accepted but not kept.
    class Error(message: String) : ViewState2()
    class ContentUpdate(val uiModel: FormUiModel, val isSendDataToBackend: Boolean) : ViewState2()

}
