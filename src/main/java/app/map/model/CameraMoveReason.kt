package app.map.model

/** Why the camera moved: a user's gesture or the app's own call. */
enum class CameraMoveReason { USER_ACTION, APPLICATION }
