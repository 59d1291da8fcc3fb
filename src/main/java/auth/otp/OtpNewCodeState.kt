package auth.otp

/** Sealed interface describing OTP resend button/timer presentation state. */
sealed interface OtpNewCodeState {
    /**
     * timeLeft is already text and is inserted into the countdown label.
     */
    class Tick(val timeLeft: String) : OtpNewCodeState
    class ShowButton(val buttonTitle: String) : OtpNewCodeState
    object HideButton : OtpNewCodeState
}
