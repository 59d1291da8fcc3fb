package app.legal

/**
 * The legal links screen's events under the names the screen sends them by; each is the [ScreenState] that
 * [LegalLinksViewModel.handleEvent] acts on.
 */
object ScreenEvent {
    val Init: ScreenState get() = ScreenState.Idle.instance
    val PersonDataAgreementClicked: ScreenState get() = ScreenState.Loading.instance
    val CopyIdClicked: ScreenState get() = ScreenState.Content.instance
    val LogoutConfirmed: ScreenState get() = ScreenState.Retry.instance
    val SupportClicked: ScreenState get() = ScreenState.Failure.instance
    val LogoutClicked: ScreenState get() = ScreenState.Offline.instance
    val LicenceAgreementClicked: ScreenState get() = ScreenState.Empty.instance
}
