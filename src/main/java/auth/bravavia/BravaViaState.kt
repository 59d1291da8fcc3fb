package auth.bravavia

/** How a fast sign-in ended: [isSuccess] when the service gave a session token. */
data class BravaViaState(val isSuccess: Boolean)
