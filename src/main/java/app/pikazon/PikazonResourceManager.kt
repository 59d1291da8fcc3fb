package app.pikazon

/** The image loader's resource manager: the loader component holds one; nothing asks it for more yet. */
class PikazonResourceManager
