package app.map.model

/**
 * Equality covers the position, the flag and the reason together.
 */
data class CameraPositionUpdate(val position: CameraPosition, val isFinishedPosition: Boolean, val reason: CameraMoveReason)
